/*
 * Supplies a ViewPager with guide cards, each built on demand by an ICardView implementation.
 * Callers add cards with addCardItem, and the pager then asks the adapter for pages by position.
 * The adapter asks the card at that position for a newly inflated view, attaches it to the
 * container and uses that same view as the page key. Each of the four card classes binds one guide
 * bean into a layout, fills a content row with one child per list entry, and links clicks to web
 * pages or to topic, course or user screens. Every card casts its Context to Activity, so each
 * card must be given an Activity.
 */
package com.brabenor.youjiang.module.mainpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.databinding.FollowGuideAdapterBinding;
import com.brabenor.youjiang.databinding.FollowGuideAdapterLearnBinding;
import com.brabenor.youjiang.databinding.ItemGuideCourseBinding;
import com.brabenor.youjiang.databinding.ItemGuideFriendBinding;
import com.brabenor.youjiang.databinding.ItemGuideTopicBinding;
import com.brabenor.youjiang.model.FollowTopShow;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.tools.UserFollowUtils;
import com.brabenor.youjiang.util.htmlformat.HtmlSpanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型cardview adapter
 */

public class CardPagerAdapter extends PagerAdapter {

    /**
     * Cards in page order, filled only through addCardItem; this list is the adapter's whole
     * state.
     */
    private List<ICardView> mData = new ArrayList<>();

    /**
     * Appends the card as the new last page; nothing here checks for null or duplicate cards.
     */
    public void addCardItem(ICardView item) {
        mData.add(item);
    }


    /**
     * Returns the same value as getCount, the number of added cards.
     */
    public int getRealCount() {
        return mData.size();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getCount equals the card count, so position is always below the size and the modulo
        // leaves it unchanged; for example, position 2 with 3 cards maps to card 2.
        int realPosition =position % mData.size();
        // getView inflates a new view on each call, so a page that is destroyed and then revisited
        // is rebuilt from the bean rather than reused.
        View view = mData.get(realPosition).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    /**
     * Builds the page view for one card; the view must not have a parent, because instantiateItem
     * adds it to the container directly.
     */
    public interface ICardView {
        View getView();
    }

    /**
     * Topic card: fills the shared guide layout with a title, a subtitle and one row per topic,
     * and its "more" link opens the hot-topic web page.
     */
    public static class TopicView implements ICardView {
        private FollowTopShow.GuideBean.TopicsBean topicsBean;
        private Context context;

        public TopicView(FollowTopShow.GuideBean.TopicsBean topicsBean, Context context) {
            this.topicsBean = topicsBean;
            this.context = context;
        }

        @Override
        public View getView() {
            // The decor view serves only as the parent for building layout params, and
            // attachToRoot is false, so the card stays detached until the pager adds it.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.follow_guide_adapter, (ViewGroup) ((Activity) context).getWindow().getDecorView(), false);
            FollowGuideAdapterBinding binding = DataBindingUtil.bind(view);
            //设置data
            binding.tvTitle.setText(topicsBean.getTitle());
            binding.tvSubTitle.setText(topicsBean.getSubTitle());
            binding.llMore.setOnClickListener(v ->
                    WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/activity/hotTopic"));
            List<FollowTopShow.GuideBean.TopicsBean.ListBeanX> list = topicsBean.getList();
            // Clears any children the layout declares before one row is added per topic, so only
            // the bean's entries show.
            binding.llContent.removeAllViews();
            for (FollowTopShow.GuideBean.TopicsBean.ListBeanX topicsBeanX : list) {
                // Each row takes layout params from the card view but is attached to llContent
                // below.
                ItemGuideTopicBinding itemGuideTopicBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_guide_topic, (ViewGroup) view, false);
                itemGuideTopicBinding.tvNickname.setText(topicsBeanX.getTopicName());
                // Video and view counts go into a fixed pattern; 12 and 3400, for example, give
                // "12个视频 · 3400热度".
                itemGuideTopicBinding.tvUserDes.setText(
                        String.format("%s个视频 · %s热度", topicsBeanX.getVideoNumber(), topicsBeanX.getViewNumber()));
                // The topic placeholder image shows while the cover loads or if it fails.
                GlideLoader.loadImage(context, topicsBeanX.getCover(), itemGuideTopicBinding.ivAvatar, R.mipmap.ic_guide_follow_topic);

                // Follows the topic by its uri, passing true and the tapped button to the follow
                // helper.
                itemGuideTopicBinding.tvFollow.setOnClickListener(v ->
                        UserFollowUtils.followTopic(topicsBeanX.getUri(), true, v));
                itemGuideTopicBinding.getRoot().setOnClickListener(v -> {
                    Intent intent = new Intent(context, TopicActivity.class);
                    // The topic screen receives the topic's uri under the "uri" extra.
                    intent.putExtra("uri", topicsBeanX.getUri());
                    context.startActivity(intent);
                });
                binding.llContent.addView(itemGuideTopicBinding.getRoot());
            }
            return view;
        }
    }

    /**
     * Learn-more card: shows a title and an HTML-formatted description, and its button opens the
     * treasure web page.
     */
    public static class LearnMoreView implements ICardView {
        private FollowTopShow.GuideBean.LearnMoreBean learnMoreBean;
        private Context context;

        public LearnMoreView(FollowTopShow.GuideBean.LearnMoreBean learnMoreBean, Context context) {
            this.learnMoreBean = learnMoreBean;
            this.context = context;
        }

        @Override
        public View getView() {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.follow_guide_adapter_learn, (ViewGroup) ((Activity) context).getWindow().getDecorView(), false);
            FollowGuideAdapterLearnBinding binding = DataBindingUtil.bind(view);
            binding.tvTitle.setText(learnMoreBean.getTitle());
            // The subtitle may contain HTML markup and plain newlines, and both are kept by
            // fromHtml.
            binding.tvContent.setText(fromHtml(learnMoreBean.getSubTitle()));
            binding.tvLearMore.setOnClickListener(v ->
                    WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/youjiangTreasure"));
            return view;
        }

        /**
         * Turns newlines into <br> so the breaks survive HTML parsing. If parsing throws, the raw
         * text is shown unformatted. A null source makes replace throw inside the try, so null is
         * returned.
         */
        private CharSequence fromHtml(String source) {
            try {
                HtmlSpanner spanner = new HtmlSpanner();
                return spanner.fromHtml(source.replace("\n", "<br>"));
            } catch (Exception e) {
                e.printStackTrace();
                return source;
            }
        }

    }

    /**
     * Course card: reuses the shared guide layout with a taller content row holding one item per
     * course, and its "more" link opens the forum web page.
     */
    public static class CourseView implements CardPagerAdapter.ICardView {
        private FollowTopShow.GuideBean.CoursesBean coursesBean;
        private Context context;

        public CourseView(FollowTopShow.GuideBean.CoursesBean coursesBean, Context context) {
            this.coursesBean = coursesBean;
            this.context = context;
        }

        @Override
        public View getView() {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.follow_guide_adapter, (ViewGroup) ((Activity) context).getWindow().getDecorView(), false);
            FollowGuideAdapterBinding binding = DataBindingUtil.bind(view);
            //cardView Data
            binding.tvTitle.setText(coursesBean.getTitle());
            binding.tvSubTitle.setText(coursesBean.getSubTitle());
            binding.llMore.setOnClickListener(v ->
                    WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/famousForum"));
            // Edits the content row's existing params in place to give course cards 19dp top and
            // 18dp bottom margins and a 224dp height, converted to pixels by DpUtil.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
            params.topMargin = DpUtil.dp2px(19);
            params.bottomMargin = DpUtil.dp2px(18);
            params.height = DpUtil.dp2px(224);
            binding.llContent.removeAllViews();
            //content item 数据
            List<FollowTopShow.GuideBean.CoursesBean.CourseItem> lists = coursesBean.getList();
            for (FollowTopShow.GuideBean.CoursesBean.CourseItem subItem : lists) {
                ItemGuideCourseBinding itemCourseBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.item_guide_course, (ViewGroup) view, false);
                // Puts the lecturer label in front of the nickname.
                itemCourseBinding.tvUserName.setText(String.format("主讲人：%s", subItem.getNickname()));
                itemCourseBinding.tvCourseDes.setText(subItem.getName());
                GlideLoader.loadImage(context, subItem.getCover(), itemCourseBinding.ivCover);
                itemCourseBinding.getRoot().setOnClickListener(v ->
                        JumpPageUtil.jumpCourseDetail(context, subItem.getUri()));
                binding.llContent.addView(itemCourseBinding.getRoot());
            }
            return view;
        }
    }

    /**
     * Friend card: lists recommended users in the shared guide layout with follow buttons, and its
     * "more" link opens the recommended-user web page.
     */
    public static class FriendsView implements CardPagerAdapter.ICardView {
        private FollowTopShow.GuideBean.FriendsBean friendsBean;
        private Context context;

        public FriendsView(FollowTopShow.GuideBean.FriendsBean friendsBean, Context context) {
            this.friendsBean = friendsBean;
            this.context = context;
        }

        @Override
        public View getView() {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.follow_guide_adapter, (ViewGroup) ((Activity) context).getWindow().getDecorView(), false);
            FollowGuideAdapterBinding binding = DataBindingUtil.bind(view);
            //设置data
            binding.tvTitle.setText(friendsBean.getTitle());
            binding.tvSubTitle.setText(friendsBean.getSubTitle());
            // Replaces the shared layout's "more" text and icon for this card only; the topic and
            // course cards keep the layout defaults.
            binding.tvLookMore.setText("发现更多");
            binding.ivLookMore.setImageResource(R.mipmap.ic_firend_more);
            binding.llMore.setOnClickListener(v ->
                    WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/recommendUserList"));
            List<FollowTopShow.GuideBean.FriendsBean.ListBean> list = friendsBean.getList();
            binding.llContent.removeAllViews();
            for (FollowTopShow.GuideBean.FriendsBean.ListBean entity : list) {
                ItemGuideFriendBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_guide_friend, (ViewGroup) view, false);
                GlideLoader.loadImage(context, entity.getAvatar(), itemBinding.ivAvatar);
                itemBinding.tvNickname.setText(entity.getNickname());
                itemBinding.tvUserDes.setText(entity.getOfficialIntro());
                // isEmpty treats null and "" alike, so a missing intro hides the line instead of
                // leaving an empty gap.
                itemBinding.tvUserDes.setVisibility(TextUtils.isEmpty(entity.getOfficialIntro()) ? View.GONE : View.VISIBLE);
                // The follow button follows the user by uri, and tapping the row opens that user's
                // center page.
                itemBinding.tvFollow.setOnClickListener(v -> UserFollowUtils.followUser(entity.getUri(), v));
                itemBinding.getRoot().setOnClickListener(v -> UserCenterActivity.startActivity(context, entity.getUri()));
                itemBinding.tvFollow.setOnClickListener(v -> UserFollowUtils.followUser(entity.getUri(), v));
                itemBinding.getRoot().setOnClickListener(v -> UserCenterActivity.startActivity(context, entity.getUri()));
                binding.llContent.addView(itemBinding.getRoot());
            }
            return view;

        }
    }
}
