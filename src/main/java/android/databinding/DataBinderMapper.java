/*
 * Maps between layout resource ids, view tag strings and binding-variable names, so a caller
 * holding an inflated view can get the matching binding object. getLayoutId turns a root view tag
 * such as "layout/activity_main_0" into a layout id. getDataBinder turns that id plus the view
 * into a binding through the matching class's static bind method. convertBrIdToString turns a
 * numeric variable id into its name through a fixed array. The three lookups share no state and
 * can be called in any order.
 */
package android.databinding;

/**
 * The class has a public no-argument constructor and no instance fields, so its instances hold no
 * state.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 18;
    public DataBinderMapper() {
    }
    /**
     * Dispatches on the layout id and calls the bind method of the one binding class paired with
     * that layout, passing the view and the component straight through. Every case returns, so
     * none falls into the next. Java requires the case constants to be distinct for the switch to
     * compile. For example, layoutId equal to R.layout.fragment_home yields
     * FragmentHomeBinding.bind(view, bindingComponent). An id not listed here, including the 0
     * that getLayoutId gives for an unknown tag, falls out of the switch.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.brabenor.youjiang.R.layout.activity_interact: {
                    return com.brabenor.youjiang.databinding.ActivityInteractBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.activity_main: {
                    return com.brabenor.youjiang.databinding.ActivityMainBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.activity_mine: {
                    return com.brabenor.youjiang.databinding.ActivityMineBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.activity_user_center: {
                    return com.brabenor.youjiang.databinding.ActivityUserCenterBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.activity_video_detail: {
                    return com.brabenor.youjiang.databinding.ActivityVideoDetailBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.dialog_alert_common: {
                    return com.brabenor.youjiang.databinding.DialogAlertCommonBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.dialog_bottom_item: {
                    return com.brabenor.youjiang.databinding.DialogBottomItemBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.dialog_quick_comment: {
                    return com.brabenor.youjiang.databinding.DialogQuickCommentBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.dialog_user_center: {
                    return com.brabenor.youjiang.databinding.DialogUserCenterBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.dialog_video_make_progress: {
                    return com.brabenor.youjiang.databinding.DialogVideoMakeProgressBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.fragment_home: {
                    return com.brabenor.youjiang.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.fragment_mine: {
                    return com.brabenor.youjiang.databinding.FragmentMineBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.fragment_mine_album: {
                    return com.brabenor.youjiang.databinding.FragmentMineAlbumBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.fragment_mine_work: {
                    return com.brabenor.youjiang.databinding.FragmentMineWorkBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.fragment_user_center_album: {
                    return com.brabenor.youjiang.databinding.FragmentUserCenterAlbumBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.fragment_video_detail: {
                    return com.brabenor.youjiang.databinding.FragmentVideoDetailBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.header_home: {
                    return com.brabenor.youjiang.databinding.HeaderHomeBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.item_home_ad: {
                    return com.brabenor.youjiang.databinding.ItemHomeAdBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.item_home_album: {
                    return com.brabenor.youjiang.databinding.ItemHomeAlbumBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.item_home_video: {
                    return com.brabenor.youjiang.databinding.ItemHomeVideoBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.item_interact: {
                    return com.brabenor.youjiang.databinding.ItemInteractBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.item_mine_album: {
                    return com.brabenor.youjiang.databinding.ItemMineAlbumBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.item_mine_like: {
                    return com.brabenor.youjiang.databinding.ItemMineLikeBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.item_mine_work_goods: {
                    return com.brabenor.youjiang.databinding.ItemMineWorkGoodsBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.item_mine_work_video: {
                    return com.brabenor.youjiang.databinding.ItemMineWorkVideoBinding.bind(view, bindingComponent);
                }
                case com.brabenor.youjiang.R.layout.item_video_detail: {
                    return com.brabenor.youjiang.databinding.ItemVideoDetailBinding.bind(view, bindingComponent);
                }
                // Last case of the switch. A layout added to the program needs both a case here
                // and a tag case in getLayoutId, or binding its view yields null.
                case com.brabenor.youjiang.R.layout.view_interact: {
                    return com.brabenor.youjiang.databinding.ViewInteractBinding.bind(view, bindingComponent);
                }
        }
        // Null means the id matches none of the cases above, and callers must check for it because
        // no exception is thrown.
        return null;
    }
    /**
     * This overload for several root views has no cases, so every call returns null whatever the
     * views or id.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }
    /**
     * Resolves a view tag to a layout id in two steps. The switch picks a candidate by the tag's
     * String.hashCode value, and equals then confirms the full text, because different strings can
     * share a hash code. A tag whose hash matches a label but whose text differs breaks out and
     * ends with 0, the same result as a hash that matches no label.
     */
    int getLayoutId(String tag) {
        // A null tag cannot be hashed, so it is answered with 0 before hashCode would throw
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // The hash is computed once and used as the switch key. Each label must equal the hashCode
        // of the string tested inside its case, or that tag can never be matched.
        final int code = tag.hashCode();
        switch(code) {
            case -2014954190: {
                // Trace: a root view tagged "layout/activity_interact_0" reaches this case by its
                // hash, equals succeeds, and the id of activity_interact is returned. The "_0"
                // suffix is part of the compared text, so a tag ending in "_1" would not match.
                if(tag.equals("layout/activity_interact_0")) {
                    return com.brabenor.youjiang.R.layout.activity_interact;
                }
                break;
            }
            case -1835039481: {
                if(tag.equals("layout/item_home_album_0")) {
                    return com.brabenor.youjiang.R.layout.item_home_album;
                }
                break;
            }
            case -1713602212: {
                if(tag.equals("layout/view_interact_0")) {
                    return com.brabenor.youjiang.R.layout.view_interact;
                }
                break;
            }
            case -1692974682: {
                if(tag.equals("layout/dialog_bottom_item_0")) {
                    return com.brabenor.youjiang.R.layout.dialog_bottom_item;
                }
                break;
            }
            case -1432209908: {
                if(tag.equals("layout/dialog_quick_comment_0")) {
                    return com.brabenor.youjiang.R.layout.dialog_quick_comment;
                }
                break;
            }
            case -1352334179: {
                if(tag.equals("layout/header_home_0")) {
                    return com.brabenor.youjiang.R.layout.header_home;
                }
                break;
            }
            case -1115993926: {
                if(tag.equals("layout/fragment_home_0")) {
                    return com.brabenor.youjiang.R.layout.fragment_home;
                }
                break;
            }
            case -1099368504: {
                if(tag.equals("layout/dialog_user_center_0")) {
                    return com.brabenor.youjiang.R.layout.dialog_user_center;
                }
                break;
            }
            case -978359506: {
                if(tag.equals("layout/fragment_mine_0")) {
                    return com.brabenor.youjiang.R.layout.fragment_mine;
                }
                break;
            }
            case -851233856: {
                if(tag.equals("layout/fragment_user_center_album_0")) {
                    return com.brabenor.youjiang.R.layout.fragment_user_center_album;
                }
                break;
            }
            case -743599399: {
                if(tag.equals("layout/dialog_video_make_progress_0")) {
                    return com.brabenor.youjiang.R.layout.dialog_video_make_progress;
                }
                break;
            }
            case -734783932: {
                if(tag.equals("layout/fragment_mine_work_0")) {
                    return com.brabenor.youjiang.R.layout.fragment_mine_work;
                }
                break;
            }
            case -461846509: {
                if(tag.equals("layout/item_home_video_0")) {
                    return com.brabenor.youjiang.R.layout.item_home_video;
                }
                break;
            }
            case -215798771: {
                if(tag.equals("layout/item_mine_like_0")) {
                    return com.brabenor.youjiang.R.layout.item_mine_like;
                }
                break;
            }
            case -191141873: {
                if(tag.equals("layout/activity_user_center_0")) {
                    return com.brabenor.youjiang.R.layout.activity_user_center;
                }
                break;
            }
            case -128765679: {
                if(tag.equals("layout/dialog_alert_common_0")) {
                    return com.brabenor.youjiang.R.layout.dialog_alert_common;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.brabenor.youjiang.R.layout.activity_main;
                }
                break;
            }
            case 431281551: {
                if(tag.equals("layout/activity_mine_0")) {
                    return com.brabenor.youjiang.R.layout.activity_mine;
                }
                break;
            }
            case 545939166: {
                if(tag.equals("layout/fragment_mine_album_0")) {
                    return com.brabenor.youjiang.R.layout.fragment_mine_album;
                }
                break;
            }
            case 696923422: {
                if(tag.equals("layout/item_mine_work_goods_0")) {
                    return com.brabenor.youjiang.R.layout.item_mine_work_goods;
                }
                break;
            }
            case 805634171: {
                if(tag.equals("layout/item_mine_album_0")) {
                    return com.brabenor.youjiang.R.layout.item_mine_album;
                }
                break;
            }
            case 942669059: {
                if(tag.equals("layout/item_mine_work_video_0")) {
                    return com.brabenor.youjiang.R.layout.item_mine_work_video;
                }
                break;
            }
            case 1151911152: {
                if(tag.equals("layout/fragment_video_detail_0")) {
                    return com.brabenor.youjiang.R.layout.fragment_video_detail;
                }
                break;
            }
            case 1200766545: {
                if(tag.equals("layout/activity_video_detail_0")) {
                    return com.brabenor.youjiang.R.layout.activity_video_detail;
                }
                break;
            }
            case 1610707789: {
                if(tag.equals("layout/item_video_detail_0")) {
                    return com.brabenor.youjiang.R.layout.item_video_detail;
                }
                break;
            }
            case 1676483021: {
                if(tag.equals("layout/item_home_ad_0")) {
                    return com.brabenor.youjiang.R.layout.item_home_ad;
                }
                break;
            }
            case 1901023278: {
                if(tag.equals("layout/item_interact_0")) {
                    return com.brabenor.youjiang.R.layout.item_interact;
                }
                break;
            }
        }
        // Zero is the not-found result for unmatched tags and for tags that share a label's hash
        // but not its text.
        return 0;
    }
    /**
     * Uses the id directly as an index into sKeys. The bounds test returns null for out-of-range
     * ids instead of throwing ArrayIndexOutOfBoundsException. With the single entry present, id 0
     * gives "_all", while -1 or 1 give null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Holder for the name table. As a static nested class it is initialized on first access to
     * sKeys, which is the length check in convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position in the array is its variable id, so entries must stay in id order.
         * Here the table holds one name, at index 0.
         */
        static String[] sKeys = new String[]{
            "_all"
            };
    }
}
