/*
 * Chooses the badge icons shown beside a comment author's name from the author's identity code,
 * member grade and writer flag, and applies them to two ImageViews. Identities below 201 get a
 * member-grade icon; codes 900, 201 to 205, 301 to 305 and 401 to 403 map to fixed icons for the
 * left view, the right view or both, and other codes get none. The right view is sized from its
 * bitmap's aspect ratio, and the writer badge, when it applies, replaces whatever the right view
 * showed.
 */
package com.brabenor.youjiang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.VideoComment;

public class CommentIdentityHelper {

    /**
     * Indexed by member grade, so grades 0 to 15 are covered; index 0 is never used since grade
     * "0" shows no icon.
     */
    private static final int[] vips = new int[]{R.mipmap.icon_v0, R.mipmap.icon_v1, R.mipmap.icon_v2, R.mipmap.icon_v3, R.mipmap.icon_v4,
            R.mipmap.icon_v5, R.mipmap.icon_v6, R.mipmap.icon_v7, R.mipmap.icon_v8, R.mipmap.icon_v9,
            R.mipmap.icon_v10, R.mipmap.icon_v11, R.mipmap.icon_v12, R.mipmap.icon_v13, R.mipmap.icon_v14, R.mipmap.icon_v15};

    public static void setUpImage(VideoComment comment, ImageView imageViewVip, ImageView imageViewIdentity, int videoDetailType) {
        // Both views start hidden so a reused row does not keep a previous author's badges; only a
        // non-zero resource makes one visible.
        imageViewVip.setVisibility(View.GONE);
        imageViewIdentity.setVisibility(View.GONE);

        int resVip = 0;
        int resIdentify = 0;
        if (comment.authorUserinfo.identity < 201) {
            String vipLevel = comment.authorUserinfo.memberGrade;
            // memberGrade must be a decimal string within the array's range; empty or "0" shows
            // nothing.
            if (!StringUtil.isEmpty(vipLevel) && !vipLevel.equals("0")) {
                resVip = vips[Integer.valueOf(comment.authorUserinfo.memberGrade)];
            } else {
                resVip = 0;
            }
        } else {
            switch (comment.authorUserinfo.identity) {
                case 900://机构
                    resVip = R.mipmap.ic_comment_org;
                    break;
                // These five codes show only the right-hand icon and leave the left one empty.
                case 201://匠用户
                case 202:
                case 203:
                case 204:
                case 205:
                    resIdentify = R.mipmap.ic_comment_jiang;
                    break;
                case 301://实名认证
                    resVip = R.mipmap.ic_comment_shi;
                    resIdentify = R.mipmap.ic_comment_shi_right_1;
                    break;
                case 302:
                    resVip = R.mipmap.ic_comment_shi;
                    resIdentify = R.mipmap.ic_comment_shi_right_2;
                    break;
                case 303:
                    resVip = R.mipmap.ic_comment_shi;
                    resIdentify = R.mipmap.ic_comment_shi_right_3;
                    break;
                case 304:
                    resVip = R.mipmap.ic_comment_shi;
                    resIdentify = R.mipmap.ic_comment_shi_right_4;
                    break;
                case 305:
                    resVip = R.mipmap.ic_comment_shi;
                    resIdentify = R.mipmap.ic_comment_shi_right_5;
                    break;

                case 401: //甲方企业认证：
                    resVip = R.mipmap.ic_comment_jia;
                    resIdentify = R.mipmap.ic_comment_jia_right_1;
                    break;
                case 402: //甲方机构认证
                    resVip = R.mipmap.ic_comment_jia;
                    resIdentify = R.mipmap.ic_comment_jia_right_2;
                    break;
                case 403: //甲方团队认证
                    resVip = R.mipmap.ic_comment_jia;
                    resIdentify = R.mipmap.ic_comment_jia_right_3;
                    break;
                default:
                    break;
            }
        }
        if (resVip != 0) {
            imageViewVip.setVisibility(View.VISIBLE);
            imageViewVip.setImageResource(resVip);
        }
        if (resIdentify != 0) {
            ViewGroup.LayoutParams params = imageViewIdentity.getLayoutParams();
            // The icon is decoded to read its pixel size so the width can follow its aspect ratio.
            Bitmap bitmap = BitmapFactory.decodeResource(imageViewIdentity.getResources(), resIdentify);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int height = DpUtil.dp2px(14.5f);
            // Multiplying before dividing keeps integer precision; e.g. if 14.5dp is 29 px and the
            // bitmap is 90x30, the width is 29*90/30 = 87 px.
            int width = height * w / h;
            params.height = height;
            params.width = width;
            imageViewIdentity.setVisibility(View.VISIBLE);
            imageViewIdentity.setImageBitmap(bitmap);
        }
        // Checked last so it overrides any identity icon in the right view with a fixed 24x12 dp
        // writer badge; videoDetailType 3 never shows it.
        if (comment.authorUserinfo.isWriter && videoDetailType != 3) {
            ViewGroup.LayoutParams params = imageViewIdentity.getLayoutParams();
            params.width = DpUtil.dp2px(24);
            params.height = DpUtil.dp2px(12);
            imageViewIdentity.setVisibility(View.VISIBLE);
            imageViewIdentity.setImageResource(R.mipmap.ic_comment_writer);
        }

    }

}
