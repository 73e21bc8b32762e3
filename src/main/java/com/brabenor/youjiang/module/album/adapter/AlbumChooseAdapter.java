/*
 * Shows the albums a single video (vid) could go into, each row with a cover, a title and either
 * an add or a remove button, chosen by whether the video is already in that album. Tapping a
 * button posts an add or remove request through YJHttpManager. On a zero result code, the callback
 * shows a hint on the hosting YJChooseAlbumActivity, flips the in-album flag of every matching
 * item in mDataList and swaps the two buttons in place. A non-zero code only toasts the server
 * message. When isNew is true, addAlbum instead opens YJMyAlbumActivity for a freshly created
 * album.
 */
package com.brabenor.youjiang.module.album.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.model.ItemModel;
import com.brabenor.youjiang.model.NewAlbumBean;
import com.brabenor.youjiang.module.album.activity.YJChooseAlbumActivity;
import com.brabenor.youjiang.module.album.activity.YJMyAlbumActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.recyclerview.SuperViewHolder;

import java.util.LinkedHashMap;

/**
 * 选择加入哪个专辑列表_适配器
 */
public class AlbumChooseAdapter extends AlbumBaseAdapter<ItemModel> {
    private Context mContent;
    private YJChooseAlbumActivity mActivity;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Id of the video being placed; it is sent as "vid" on removal and as "videoList" on addition.
     */
    private String vid ;

    /**
     * The context must be a YJChooseAlbumActivity, since it is cast here and later used to show
     * hints; any other context throws ClassCastException.
     */
    public AlbumChooseAdapter(Context context, String vid) {
        super(context);
        mContent = context;
        mActivity = (YJChooseAlbumActivity) context;
        this.vid = vid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final View contentView = holder.getView(R.id.swipe_content);
        TextView tvName = (TextView) holder.getView(R.id.tv_user_name);
        RoundedImageView imgLogo = (RoundedImageView) holder.getView(R.id.iv_user_logo);
        final Button btnDetele = (Button) holder.getView(R.id.delete_album);
        final Button btnAdd = (Button) holder.getView(R.id.add_album);
        if(!TextUtils.isEmpty(mDataList.get(position).getCoverPath())){
            GlideImgUtils.loadImage(mContext, imgLogo, mDataList.get(position).getCoverPath());
        }
        tvName.setText(mDataList.get(position).getTitle());
        // The visible button follows the item's isInAlbum flag, so a row rebound after scrolling
        // reflects the changes made by markInAlbum.
        if (mDataList.get(position).isInAlbum()) {
            btnAdd.setVisibility(View.GONE);
            btnDetele.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            btnDetele.setVisibility(View.GONE);
        }


        // delete
        btnDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAlbum(mDataList.get(position).getAlbumUri(),btnAdd,btnDetele);

            }
        });
        // add
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Adds started from a row never take the new-album path, so isNew is false and no
              // NewAlbumBean is needed.
              addAlbum(mDataList.get(position).getAlbumUri(),btnAdd,btnDetele,false,null);

            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * remove video from album
     *
     * @param uri album uri
     */
    public void deleteAlbum(final String uri, final Button btnAdd, final Button btnDelete) {

        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        mapTemp.put("uri", uri);
        mapTemp.put("vid", vid);

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_DELETE_VIDEO_FROM_ALBUM, mapTemp, new YJHttpManager
                .YJHttpCallback() {


            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {

                // Only code 0 counts as success; the local flag and the buttons change only then,
                // so a failed request leaves the row as it was.
                if (result.getCode() == 0) {
                    mActivity.showHint(mContent.getString(R.string.remove_album_sucess));
                    markInAlbum(uri, false);
                    btnAdd.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * add video to album
     *
     * @param uri album uri
     */
    public void addAlbum(final String uri, final Button btnAdd, final Button btnDelete, final boolean isNew, final NewAlbumBean newAlbumBean) {

        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        mapTemp.put("uri", uri);
        mapTemp.put("videoList", vid);

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_ADD_VIDEOS_TO_ALBUM, mapTemp, new YJHttpManager
                .YJHttpCallback() {



            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {

                if (result.getCode() == 0) {

                    // When isNew is true, newAlbumBean must be non-null because its album uri is
                    // read; on this path the row's buttons and flag are left untouched.
                    if(isNew){
                        Intent intent = new Intent(mContext, YJMyAlbumActivity.class);
                        intent.putExtra("ALBUM_URI", newAlbumBean.getData().getAlbumUri());
                        intent.putExtra("ALBUM_NEW", true);
                        mContext.startActivity(intent);

                    }else{
                        mActivity.showHint(mContent.getString(R.string.add_album_success));
                        markInAlbum(uri, true);
                        btnAdd.setVisibility(View.GONE);
                        btnDelete.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Sets the in-album flag on every item whose album uri equals uri (TextUtils.equals treats two
     * nulls as equal); no rebind is requested, which is why callers also toggle the buttons
     * directly.
     */
    private void markInAlbum(String uri, boolean inAlbum) {
        for (ItemModel item : mDataList) {
            if (TextUtils.equals(item.getAlbumUri(), uri)) {
                item.setInAlbum(inAlbum);
            }
        }
    }


}
