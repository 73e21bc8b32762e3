/*
 * Maps Android layout resources to the data binding classes built for them, answering the
 * framework's DataBinderMapper lookups for this module. getDataBinder turns an R.layout id into a
 * dense internal id through INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag, and passes both
 * to one of three internalGetViewDataBinding methods chosen by the id's group of 50. Each of those
 * methods compares the tag with the exact text expected for that layout and either constructs the
 * binding or throws. getLayoutId goes the other way, from tag text to R.layout id, through the
 * lazily built InnerLayoutIdLookup table, while convertBrIdToString reads the two-entry
 * InnerBrLookup table and collectDependencies lists two further mappers. Every method first offers
 * its call to PatchProxy with the shared changeQuickRedirect field and returns the proxy's result
 * when it reports isSupported.
 */
package com.brabenor.youjiang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.databinding.ActivityAddMagnumopusBindingImpl;
import com.brabenor.youjiang.databinding.ActivityChangeNicknameBindingImpl;
import com.brabenor.youjiang.databinding.ActivityChangeSignatureBindingImpl;
import com.brabenor.youjiang.databinding.ActivityChooseCountryBindingImpl;
import com.brabenor.youjiang.databinding.ActivityCommitOrderBindingImpl;
import com.brabenor.youjiang.databinding.ActivityCourseDetailBindingImpl;
import com.brabenor.youjiang.databinding.ActivityEditUserinfoBindingImpl;
import com.brabenor.youjiang.databinding.ActivityGoodsCreate1BindingImpl;
import com.brabenor.youjiang.databinding.ActivityGoodsCreate2BindingImpl;
import com.brabenor.youjiang.databinding.ActivityGoodsDetailBindingImpl;
import com.brabenor.youjiang.databinding.ActivityGoodsManageBindingImpl;
import com.brabenor.youjiang.databinding.ActivityHeadImageBindingImpl;
import com.brabenor.youjiang.databinding.ActivityHonorDetailBindingImpl;
import com.brabenor.youjiang.databinding.ActivityHonorListBindingImpl;
import com.brabenor.youjiang.databinding.ActivityInteractBindingImpl;
import com.brabenor.youjiang.databinding.ActivityLiveMemberAddBindingImpl;
import com.brabenor.youjiang.databinding.ActivityLiveMemberConfigBindingImpl;
import com.brabenor.youjiang.databinding.ActivityLivePreviewDetailBindingImpl;
import com.brabenor.youjiang.databinding.ActivityMagnumOpusDetailBindingImpl;
import com.brabenor.youjiang.databinding.ActivityMagnumOpusManagerBindingImpl;
import com.brabenor.youjiang.databinding.ActivityMainBindingImpl;
import com.brabenor.youjiang.databinding.ActivityMyAddressAddBindingImpl;
import com.brabenor.youjiang.databinding.ActivityMyAddressBindingImpl;
import com.brabenor.youjiang.databinding.ActivityMyAddressChooseBindingImpl;
import com.brabenor.youjiang.databinding.ActivityMyFollowBindingImpl;
import com.brabenor.youjiang.databinding.ActivityOrderDetailBindingImpl;
import com.brabenor.youjiang.databinding.ActivityPayOrderSuccessBindingImpl;
import com.brabenor.youjiang.databinding.ActivityPlayCourseBindingImpl;
import com.brabenor.youjiang.databinding.ActivityPublishVideoBindingImpl;
import com.brabenor.youjiang.databinding.ActivityReportDetailBindingImpl;
import com.brabenor.youjiang.databinding.ActivityReportListBindingImpl;
import com.brabenor.youjiang.databinding.ActivitySearchBindingImpl;
import com.brabenor.youjiang.databinding.ActivityTopicListBindingImpl;
import com.brabenor.youjiang.databinding.ActivityUserCenterBindingImpl;
import com.brabenor.youjiang.databinding.ActivityUserCourseListBindingImpl;
import com.brabenor.youjiang.databinding.ActivityUserStoreBindingImpl;
import com.brabenor.youjiang.databinding.ActivityVideoDetailBindingImpl;
import com.brabenor.youjiang.databinding.DialogBindPhoneBindingImpl;
import com.brabenor.youjiang.databinding.DialogCommonAlertBindingImpl;
import com.brabenor.youjiang.databinding.DialogCommonItemBindingImpl;
import com.brabenor.youjiang.databinding.DialogCommonItemBindingLandImpl;
import com.brabenor.youjiang.databinding.DialogGoodsBuyNumBindingImpl;
import com.brabenor.youjiang.databinding.DialogLiveCallReceiveBindingImpl;
import com.brabenor.youjiang.databinding.DialogQuickCommentBindingImpl;
import com.brabenor.youjiang.databinding.DialogShareCommonBindingImpl;
import com.brabenor.youjiang.databinding.DialogShareCommonBindingLandImpl;
import com.brabenor.youjiang.databinding.DialogShareImageBindingImpl;
import com.brabenor.youjiang.databinding.DialogShareQrcodeBindingImpl;
import com.brabenor.youjiang.databinding.DialogShareQrcodeBindingLandImpl;
import com.brabenor.youjiang.databinding.DialogShareVideoBindingImpl;
import com.brabenor.youjiang.databinding.DialogUpdateCheckBindingImpl;
import com.brabenor.youjiang.databinding.DialogUserCenterBindingImpl;
import com.brabenor.youjiang.databinding.DialogVideoAddGoodsBindingImpl;
import com.brabenor.youjiang.databinding.DialogVideoCommentBindingImpl;
import com.brabenor.youjiang.databinding.DialogVideoMakeProgressBindingImpl;
import com.brabenor.youjiang.databinding.DialogVideoRelationGoodsBindingImpl;
import com.brabenor.youjiang.databinding.FollowGuideAdapterBindingImpl;
import com.brabenor.youjiang.databinding.FollowGuideAdapterLearnBindingImpl;
import com.brabenor.youjiang.databinding.FooterMyAddressChooseBindingImpl;
import com.brabenor.youjiang.databinding.FragmentAlessandroBindingImpl;
import com.brabenor.youjiang.databinding.FragmentArtisanDeadHomePageBindingImpl;
import com.brabenor.youjiang.databinding.FragmentArtisanHomePageBindingImpl;
import com.brabenor.youjiang.databinding.FragmentDiscoverBindingImpl;
import com.brabenor.youjiang.databinding.FragmentGoodsManageBindingImpl;
import com.brabenor.youjiang.databinding.FragmentHomeBindingImpl;
import com.brabenor.youjiang.databinding.FragmentHomepageFollowBindingImpl;
import com.brabenor.youjiang.databinding.FragmentMineBindingImpl;
import com.brabenor.youjiang.databinding.ActivityLicenseChainAddBinding;
import com.brabenor.youjiang.databinding.ActivityLicenseChainSuccessBindingImpl;
import com.brabenor.youjiang.databinding.ActivityMineBindingImpl;
import com.brabenor.youjiang.databinding.ItemHomeVideoBinding;
import com.brabenor.youjiang.databinding.ItemMineAlbumBinding;
import com.brabenor.youjiang.databinding.ItemMineLikeBinding;
import com.brabenor.youjiang.databinding.ItemMineWorkGoodsBinding;
import com.brabenor.youjiang.databinding.ItemMineWorkVideoBinding;
import com.brabenor.youjiang.databinding.FragmentMyFollowTopicBindingImpl;
import com.brabenor.youjiang.databinding.FragmentMyFollowUserBindingImpl;
import com.brabenor.youjiang.databinding.FragmentOrgHomePageBindingImpl;
import com.brabenor.youjiang.databinding.FragmentRecommendBindingImpl;
import com.brabenor.youjiang.databinding.FragmentUserCenterWorkBindingImpl;
import com.brabenor.youjiang.databinding.FragmentUserHomePageBindingImpl;
import com.brabenor.youjiang.databinding.HeaderAlessandroBindingImpl;
import com.brabenor.youjiang.databinding.HeaderArtisanDeadHomePageBindingImpl;
import com.brabenor.youjiang.databinding.HeaderArtisanHomePageBindingImpl;
import com.brabenor.youjiang.databinding.HeaderArtisanHomePageParallaxBindingImpl;
import com.brabenor.youjiang.databinding.HeaderCompetitionBannerBindingImpl;
import com.brabenor.youjiang.databinding.HeaderCompetitionTopicBindingImpl;
import com.brabenor.youjiang.databinding.HeaderCourseListBindingImpl;
import com.brabenor.youjiang.databinding.HeaderGoodsDetailBindingImpl;
import com.brabenor.youjiang.databinding.HeaderGoodsManageBindingImpl;
import com.brabenor.youjiang.databinding.HeaderHonorListBindingImpl;
import com.brabenor.youjiang.databinding.HeaderMagnumOpusManagerBindingImpl;
import com.brabenor.youjiang.databinding.HeaderOrgHomePageBindingImpl;
import com.brabenor.youjiang.databinding.HeaderOrgHomePageCoverBindingImpl;
import com.brabenor.youjiang.databinding.HeaderRecommendBindingImpl;
import com.brabenor.youjiang.databinding.HeaderReportListBindingImpl;
import com.brabenor.youjiang.databinding.HeaderSearchUserBindingImpl;
import com.brabenor.youjiang.databinding.HeaderTopicDetailBindingImpl;
import com.brabenor.youjiang.databinding.HeaderTopicListBindingImpl;
import com.brabenor.youjiang.databinding.HeaderUploadVideoBindingImpl;
import com.brabenor.youjiang.databinding.HeaderUserStoreBindingImpl;
import com.brabenor.youjiang.databinding.HeaderVideoCommentBindingImpl;
import com.brabenor.youjiang.databinding.ItemAddTopicBindingImpl;
import com.brabenor.youjiang.databinding.ItemArtisanCourseBindingImpl;
import com.brabenor.youjiang.databinding.ItemArtisanDeadHomePageWorksBindingImpl;
import com.brabenor.youjiang.databinding.ItemArtisanHomePageHonorBindingImpl;
import com.brabenor.youjiang.databinding.ItemArtisanHomePageReportBindingImpl;
import com.brabenor.youjiang.databinding.ItemArtisanHomePageWorksBindingImpl;
import com.brabenor.youjiang.databinding.ItemEmptyWithFollowBindingImpl;
import com.brabenor.youjiang.databinding.ItemFollowListBindingImpl;
import com.brabenor.youjiang.databinding.ItemGoodsDetailBindingImpl;
import com.brabenor.youjiang.databinding.ItemGoodsDetailRecomandGoodsBindingImpl;
import com.brabenor.youjiang.databinding.ItemGoodsManageBindingImpl;
import com.brabenor.youjiang.databinding.ItemGuideCourseBindingImpl;
import com.brabenor.youjiang.databinding.ItemGuideFriendBindingImpl;
import com.brabenor.youjiang.databinding.ItemGuideTopicBindingImpl;
import com.brabenor.youjiang.databinding.ItemInteractBindingImpl;
import com.brabenor.youjiang.databinding.ItemLiveIngBindingImpl;
import com.brabenor.youjiang.databinding.ItemLiveMemberAddBindingImpl;
import com.brabenor.youjiang.databinding.ItemLiveMemberConfigBindingImpl;
import com.brabenor.youjiang.databinding.ItemMagnumopusdetailCommentBindingImpl;
import com.brabenor.youjiang.databinding.ItemMemberListBindingImpl;
import com.brabenor.youjiang.databinding.ItemMineHonorBindingImpl;
import com.brabenor.youjiang.databinding.ItemMyAddressBindingImpl;
import com.brabenor.youjiang.databinding.ItemMyAddressChooseBindingImpl;
import com.brabenor.youjiang.databinding.ItemMyFollowSearchBindingImpl;
import com.brabenor.youjiang.databinding.ItemMyFollowTopicBindingImpl;
import com.brabenor.youjiang.databinding.ItemMyFollowUserBindingImpl;
import com.brabenor.youjiang.databinding.ItemMyHonorDetailBindingImpl;
import com.brabenor.youjiang.databinding.ItemOrderDetailBindingImpl;
import com.brabenor.youjiang.databinding.ItemOrgHomePageMemberBindingImpl;
import com.brabenor.youjiang.databinding.ItemOrgListBindingImpl;
import com.brabenor.youjiang.databinding.ItemRecommendAdBindingImpl;
import com.brabenor.youjiang.databinding.ItemRecommendVideoBindingImpl;
import com.brabenor.youjiang.databinding.ItemRelationGoodsCardBindingImpl;
import com.brabenor.youjiang.databinding.ItemSearchRecommendTopicBindingImpl;
import com.brabenor.youjiang.databinding.ItemSearchUserBindingImpl;
import com.brabenor.youjiang.databinding.ItemTopicListBindingImpl;
import com.brabenor.youjiang.databinding.ItemUserCenterCourseBindingImpl;
import com.brabenor.youjiang.databinding.ItemUserCenterGoodsBindingImpl;
import com.brabenor.youjiang.databinding.ItemUserCenterReportBindingImpl;
import com.brabenor.youjiang.databinding.ItemUserCenterWorkBindingImpl;
import com.brabenor.youjiang.databinding.ItemUserStoreBindingImpl;
import com.brabenor.youjiang.databinding.ItemVideoAddGoodsBindingImpl;
import com.brabenor.youjiang.databinding.ItemVideoCommentBindingImpl;
import com.brabenor.youjiang.databinding.ItemVideoDetailBindingImpl;
import com.brabenor.youjiang.databinding.ItemVideoRelationGoodsBindingImpl;
import com.brabenor.youjiang.databinding.PopupLiveFullscreenTipBindingImpl;
import com.brabenor.youjiang.databinding.PopupLiveOptionBindingImpl;
import com.brabenor.youjiang.databinding.ViewFollowFragmentEmptyBindingImpl;
import com.brabenor.youjiang.databinding.ViewInteractBindingImpl;
import com.brabenor.youjiang.databinding.ViewUserHomePageTitlebarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinder映射实现
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Shared by every method below, each of which passes it to PatchProxy.proxy as its first step.
   * Nothing in this class assigns it, so any value it holds is set by code outside the class, and
   * all calls read the same static value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Internal ids run from 1 to 149 with no gaps: 1 to 141 in the alphabetical order of the layout
   * file names, then 142 to 149 for the older version's layouts. 0 is kept free because
   * getDataBinder reads 0 as "not found". The grouping (id - 1) / 50 in getDataBinder relies on
   * each case sitting in the matching method: ids 1 to 50 in
   * internalGetViewDataBinding0, 51 to 100 in internalGetViewDataBinding1, and 101 to 149 in
   * internalGetViewDataBinding2. Inserting a constant in the middle renumbers every later one and
   * can move cases across a group edge.
   */
  private static final int LAYOUT_ACTIVITYADDMAGNUMOPUS = 1;

  /**
   * Internal id 2. Each LAYOUT_ constant is used twice, as the value stored in
   * INTERNAL_LAYOUT_ID_LOOKUP and as a case label in one of the group methods, so both uses must
   * refer to the same constant for a layout to resolve.
   */
  private static final int LAYOUT_ACTIVITYCHANGENICKNAME = 2;

  private static final int LAYOUT_ACTIVITYCHANGESIGNATURE = 3;

  private static final int LAYOUT_ACTIVITYCHOOSECOUNTRY = 4;

  private static final int LAYOUT_ACTIVITYCOMMITORDER = 5;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 7;

  private static final int LAYOUT_ACTIVITYGOODSCREATE1 = 8;

  private static final int LAYOUT_ACTIVITYGOODSCREATE2 = 9;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 10;

  private static final int LAYOUT_ACTIVITYGOODSMANAGE = 11;

  private static final int LAYOUT_ACTIVITYHEADIMAGE = 12;

  /**
   * Id 13 gives (13 - 1) / 50 = 0 in getDataBinder, so activity_honor_detail is built in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYHONORDETAIL = 13;

  private static final int LAYOUT_ACTIVITYHONORLIST = 14;

  private static final int LAYOUT_ACTIVITYINTERACT = 15;

  private static final int LAYOUT_ACTIVITYLIVEMEMBERADD = 16;

  private static final int LAYOUT_ACTIVITYLIVEMEMBERCONFIG = 17;

  private static final int LAYOUT_ACTIVITYLIVEPREVIEWDETAIL = 18;

  private static final int LAYOUT_ACTIVITYMAGNUMOPUSDETAIL = 19;

  private static final int LAYOUT_ACTIVITYMAGNUMOPUSMANAGER = 20;

  /**
   * Id 21 gives (21 - 1) / 50 = 0, so getDataBinder sends activity_main to
   * internalGetViewDataBinding0, where its case expects the tag layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMYADDRESS = 22;

  private static final int LAYOUT_ACTIVITYMYADDRESSADD = 23;

  private static final int LAYOUT_ACTIVITYMYADDRESSCHOOSE = 24;

  private static final int LAYOUT_ACTIVITYMYFOLLOW = 25;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 26;

  private static final int LAYOUT_ACTIVITYPAYORDERSUCCESS = 27;

  private static final int LAYOUT_ACTIVITYPLAYCOURSE = 28;

  private static final int LAYOUT_ACTIVITYPUBLISHVIDEO = 29;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 30;

  private static final int LAYOUT_ACTIVITYREPORTLIST = 31;

  /**
   * Id 32 gives 31 / 50 = 0 under the integer division in getDataBinder, which drops the
   * remainder.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 32;

  private static final int LAYOUT_ACTIVITYTOPICLIST = 33;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 34;

  private static final int LAYOUT_ACTIVITYUSERCOURSELIST = 35;

  private static final int LAYOUT_ACTIVITYUSERSTORE = 36;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 37;

  /**
   * First of the dialog ids. The numbering does not separate activities from dialogs; the group a
   * layout lands in depends only on its position, here (38 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGBINDPHONE = 38;

  private static final int LAYOUT_DIALOGCOMMONALERT = 39;

  /**
   * One of three ids whose case accepts two tags, a portrait one and a layout-land one, each
   * building a different binding class. The internal id is the same for both because both tags
   * lead to the single R.layout.dialog_common_item.
   */
  private static final int LAYOUT_DIALOGCOMMONITEM = 40;

  private static final int LAYOUT_DIALOGGOODSBUYNUM = 41;

  private static final int LAYOUT_DIALOGLIVECALLRECEIVE = 42;

  private static final int LAYOUT_DIALOGQUICKCOMMENT = 43;

  /**
   * Id 44 also has a layout-land variant; its case tests the portrait tag first and the landscape
   * tag second, as for id 40.
   */
  private static final int LAYOUT_DIALOGSHARECOMMON = 44;

  private static final int LAYOUT_DIALOGSHAREIMAGE = 45;

  /**
   * Third id with a layout-land variant, handled in the same way as ids 40 and 44.
   */
  private static final int LAYOUT_DIALOGSHAREQRCODE = 46;

  private static final int LAYOUT_DIALOGSHAREVIDEO = 47;

  private static final int LAYOUT_DIALOGUPDATECHECK = 48;

  private static final int LAYOUT_DIALOGUSERCENTER = 49;

  /**
   * Highest id handled by internalGetViewDataBinding0; dialog_video_add_goods is the last case in
   * that method.
   */
  private static final int LAYOUT_DIALOGVIDEOADDGOODS = 50;

  /**
   * Lowest id of the second group, so its case opens internalGetViewDataBinding1 even though the
   * layout is a dialog like the ones just above it.
   */
  private static final int LAYOUT_DIALOGVIDEOCOMMENT = 51;

  private static final int LAYOUT_DIALOGVIDEOMAKEPROGRESS = 52;

  private static final int LAYOUT_DIALOGVIDEORELATIONGOODS = 53;

  private static final int LAYOUT_FOLLOWGUIDEADAPTER = 54;

  private static final int LAYOUT_FOLLOWGUIDEADAPTERLEARN = 55;

  private static final int LAYOUT_FOOTERMYADDRESSCHOOSE = 56;

  /**
   * Id 57 gives (57 - 1) / 50 = 1, so fragment_alessandro is built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTALESSANDRO = 57;

  private static final int LAYOUT_FRAGMENTARTISANDEADHOMEPAGE = 58;

  private static final int LAYOUT_FRAGMENTARTISANHOMEPAGE = 59;

  private static final int LAYOUT_FRAGMENTDISCOVER = 60;

  private static final int LAYOUT_FRAGMENTGOODSMANAGE = 61;

  /**
   * Id 62 gives 61 / 50 = 1; fragment_home is built by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTHOME = 62;

  private static final int LAYOUT_FRAGMENTHOMEPAGEFOLLOW = 63;

  private static final int LAYOUT_FRAGMENTMINE = 64;

  private static final int LAYOUT_FRAGMENTMYFOLLOWTOPIC = 65;

  private static final int LAYOUT_FRAGMENTMYFOLLOWUSER = 66;

  private static final int LAYOUT_FRAGMENTORGHOMEPAGE = 67;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 68;

  private static final int LAYOUT_FRAGMENTUSERCENTERWORK = 69;

  private static final int LAYOUT_FRAGMENTUSERHOMEPAGE = 70;

  /**
   * First header id. Id 71 gives 70 / 50 = 1, keeping it in the second group.
   */
  private static final int LAYOUT_HEADERALESSANDRO = 71;

  private static final int LAYOUT_HEADERARTISANDEADHOMEPAGE = 72;

  private static final int LAYOUT_HEADERARTISANHOMEPAGE = 73;

  private static final int LAYOUT_HEADERARTISANHOMEPAGEPARALLAX = 74;

  private static final int LAYOUT_HEADERCOMPETITIONBANNER = 75;

  private static final int LAYOUT_HEADERCOMPETITIONTOPIC = 76;

  private static final int LAYOUT_HEADERCOURSELIST = 77;

  private static final int LAYOUT_HEADERGOODSDETAIL = 78;

  private static final int LAYOUT_HEADERGOODSMANAGE = 79;

  private static final int LAYOUT_HEADERHONORLIST = 80;

  private static final int LAYOUT_HEADERMAGNUMOPUSMANAGER = 81;

  private static final int LAYOUT_HEADERORGHOMEPAGE = 82;

  private static final int LAYOUT_HEADERORGHOMEPAGECOVER = 83;

  private static final int LAYOUT_HEADERRECOMMEND = 84;

  private static final int LAYOUT_HEADERREPORTLIST = 85;

  private static final int LAYOUT_HEADERSEARCHUSER = 86;

  private static final int LAYOUT_HEADERTOPICDETAIL = 87;

  private static final int LAYOUT_HEADERTOPICLIST = 88;

  private static final int LAYOUT_HEADERUPLOADVIDEO = 89;

  private static final int LAYOUT_HEADERUSERSTORE = 90;

  private static final int LAYOUT_HEADERVIDEOCOMMENT = 91;

  /**
   * First item id, 92, still gives 91 / 50 = 1; the item layouts are split across the second and
   * third methods.
   */
  private static final int LAYOUT_ITEMADDTOPIC = 92;

  private static final int LAYOUT_ITEMARTISANCOURSE = 93;

  private static final int LAYOUT_ITEMARTISANDEADHOMEPAGEWORKS = 94;

  private static final int LAYOUT_ITEMARTISANHOMEPAGEHONOR = 95;

  private static final int LAYOUT_ITEMARTISANHOMEPAGEREPORT = 96;

  private static final int LAYOUT_ITEMARTISANHOMEPAGEWORKS = 97;

  private static final int LAYOUT_ITEMEMPTYWITHFOLLOW = 98;

  private static final int LAYOUT_ITEMFOLLOWLIST = 99;

  /**
   * Last id of the second group; item_goods_detail's case closes internalGetViewDataBinding1,
   * while item_goods_detail_recomand_goods, the next id, sits in the third method.
   */
  private static final int LAYOUT_ITEMGOODSDETAIL = 100;

  /**
   * A shift of one matters at this edge: if this value became 100 while its case stayed in
   * internalGetViewDataBinding2, getDataBinder would call internalGetViewDataBinding1, find no
   * case, and return null.
   */
  private static final int LAYOUT_ITEMGOODSDETAILRECOMANDGOODS = 101;

  private static final int LAYOUT_ITEMGOODSMANAGE = 102;

  private static final int LAYOUT_ITEMGUIDECOURSE = 103;

  private static final int LAYOUT_ITEMGUIDEFRIEND = 104;

  private static final int LAYOUT_ITEMGUIDETOPIC = 105;

  private static final int LAYOUT_ITEMINTERACT = 106;

  private static final int LAYOUT_ITEMLIVEING = 107;

  private static final int LAYOUT_ITEMLIVEMEMBERADD = 108;

  private static final int LAYOUT_ITEMLIVEMEMBERCONFIG = 109;

  private static final int LAYOUT_ITEMMAGNUMOPUSDETAILCOMMENT = 110;

  private static final int LAYOUT_ITEMMEMBERLIST = 111;

  /**
   * Id 112 gives 111 / 50 = 2, so item_mine_honor is built by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMMINEHONOR = 112;

  private static final int LAYOUT_ITEMMYADDRESS = 113;

  private static final int LAYOUT_ITEMMYADDRESSCHOOSE = 114;

  private static final int LAYOUT_ITEMMYFOLLOWSEARCH = 115;

  private static final int LAYOUT_ITEMMYFOLLOWTOPIC = 116;

  private static final int LAYOUT_ITEMMYFOLLOWUSER = 117;

  private static final int LAYOUT_ITEMMYHONORDETAIL = 118;

  private static final int LAYOUT_ITEMORDERDETAIL = 119;

  private static final int LAYOUT_ITEMORGHOMEPAGEMEMBER = 120;

  private static final int LAYOUT_ITEMORGLIST = 121;

  private static final int LAYOUT_ITEMRECOMMENDAD = 122;

  private static final int LAYOUT_ITEMRECOMMENDVIDEO = 123;

  private static final int LAYOUT_ITEMRELATIONGOODSCARD = 124;

  private static final int LAYOUT_ITEMSEARCHRECOMMENDTOPIC = 125;

  private static final int LAYOUT_ITEMSEARCHUSER = 126;

  /**
   * Id 127 gives 126 / 50 = 2.
   */
  private static final int LAYOUT_ITEMTOPICLIST = 127;

  private static final int LAYOUT_ITEMUSERCENTERCOURSE = 128;

  private static final int LAYOUT_ITEMUSERCENTERGOODS = 129;

  private static final int LAYOUT_ITEMUSERCENTERREPORT = 130;

  private static final int LAYOUT_ITEMUSERCENTERWORK = 131;

  private static final int LAYOUT_ITEMUSERSTORE = 132;

  private static final int LAYOUT_ITEMVIDEOADDGOODS = 133;

  private static final int LAYOUT_ITEMVIDEOCOMMENT = 134;

  private static final int LAYOUT_ITEMVIDEODETAIL = 135;

  private static final int LAYOUT_ITEMVIDEORELATIONGOODS = 136;

  /**
   * Id 137 gives 136 / 50 = 2; the popup layouts share the third group with the item layouts.
   */
  private static final int LAYOUT_POPUPLIVEFULLSCREENTIP = 137;

  private static final int LAYOUT_POPUPLIVEOPTION = 138;

  /**
   * Id 139 gives 138 / 50 = 2.
   */
  private static final int LAYOUT_VIEWFOLLOWFRAGMENTEMPTY = 139;

  private static final int LAYOUT_VIEWINTERACT = 140;

  /**
   * Last of the alphabetical run. Id 141 still gives (141 - 1) / 50 = 2.
   */
  private static final int LAYOUT_VIEWUSERHOMEPAGETITLEBAR = 141;

  /**
   * Starts the run of eight ids after the alphabetical ones. Their names break the alphabetical
   * order, which does not affect lookup, because each id is only compared for equality in a
   * switch.
   */
  private static final int LAYOUT_ACTIVITYLICENSECHAINADD = 142;

  private static final int LAYOUT_ACTIVITYLICENSECHAINSUCCESS = 143;

  /**
   * Id 144 gives 143 / 50 = 2, the same group as its neighbours.
   */
  private static final int LAYOUT_ACTIVITYMINE = 144;

  private static final int LAYOUT_ITEMHOMEVIDEO = 145;

  private static final int LAYOUT_ITEMMINEALBUM = 146;

  private static final int LAYOUT_ITEMMINELIKE = 147;

  /**
   * Id 148 gives 147 / 50 = 2; all eight ids from 142 to 149 fall in the third group.
   */
  private static final int LAYOUT_ITEMMINEWORKGOODS = 148;

  /**
   * Highest internal id. The SparseIntArray capacity of 149 counts up to it, and
   * InnerLayoutIdLookup's 152 is this plus the three landscape tags. A new id of 150 still falls
   * in the third group; 151 would need a fourth method and a new case in getDataBinder.
   */
  private static final int LAYOUT_ITEMMINEWORKVIDEO = 149;

  /**
   * Keys are R.layout resource ids and values are the internal ids 1 to 149. The initial capacity
   * of 149 equals the number of LAYOUT_ constants, so filling the table in the static block below
   * does not need to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(149);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs a generated R.layout id with its LAYOUT_ constant; a layout left out here
    // makes getDataBinder return null for it even if a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_magnumopus, LAYOUT_ACTIVITYADDMAGNUMOPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_nickname, LAYOUT_ACTIVITYCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_signature, LAYOUT_ACTIVITYCHANGESIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_country, LAYOUT_ACTIVITYCHOOSECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit_order, LAYOUT_ACTIVITYCOMMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_userinfo, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_create_1, LAYOUT_ACTIVITYGOODSCREATE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_create_2, LAYOUT_ACTIVITYGOODSCREATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_manage, LAYOUT_ACTIVITYGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_image, LAYOUT_ACTIVITYHEADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_honor_detail, LAYOUT_ACTIVITYHONORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_honor_list, LAYOUT_ACTIVITYHONORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interact, LAYOUT_ACTIVITYINTERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_member_add, LAYOUT_ACTIVITYLIVEMEMBERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_member_config, LAYOUT_ACTIVITYLIVEMEMBERCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_preview_detail, LAYOUT_ACTIVITYLIVEPREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magnum_opus_detail, LAYOUT_ACTIVITYMAGNUMOPUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magnum_opus_manager, LAYOUT_ACTIVITYMAGNUMOPUSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_address, LAYOUT_ACTIVITYMYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_address_add, LAYOUT_ACTIVITYMYADDRESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_address_choose, LAYOUT_ACTIVITYMYADDRESSCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_follow, LAYOUT_ACTIVITYMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_order_success, LAYOUT_ACTIVITYPAYORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_course, LAYOUT_ACTIVITYPLAYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_video, LAYOUT_ACTIVITYPUBLISHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_detail, LAYOUT_ACTIVITYREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_list, LAYOUT_ACTIVITYREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_list, LAYOUT_ACTIVITYTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_course_list, LAYOUT_ACTIVITYUSERCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_store, LAYOUT_ACTIVITYUSERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_phone, LAYOUT_DIALOGBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_alert, LAYOUT_DIALOGCOMMONALERT);
    // dialog_common_item gets a single entry here although it has two tags, since both tags share
    // this R.layout id; the tag text checked later in the case picks the class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_item, LAYOUT_DIALOGCOMMONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods_buy_num, LAYOUT_DIALOGGOODSBUYNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_call_receive, LAYOUT_DIALOGLIVECALLRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quick_comment, LAYOUT_DIALOGQUICKCOMMENT);
    // Single entry for dialog_share_common, whose portrait and layout-land tags both resolve
    // through internal id 44.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_common, LAYOUT_DIALOGSHARECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_image, LAYOUT_DIALOGSHAREIMAGE);
    // Single entry for dialog_share_qrcode, covering both of its tag variants through internal id
    // 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_qrcode, LAYOUT_DIALOGSHAREQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_video, LAYOUT_DIALOGSHAREVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_check, LAYOUT_DIALOGUPDATECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_center, LAYOUT_DIALOGUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_add_goods, LAYOUT_DIALOGVIDEOADDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_comment, LAYOUT_DIALOGVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_make_progress, LAYOUT_DIALOGVIDEOMAKEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_relation_goods, LAYOUT_DIALOGVIDEORELATIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_guide_adapter, LAYOUT_FOLLOWGUIDEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_guide_adapter_learn, LAYOUT_FOLLOWGUIDEADAPTERLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_my_address_choose, LAYOUT_FOOTERMYADDRESSCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alessandro, LAYOUT_FRAGMENTALESSANDRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artisan_dead_home_page, LAYOUT_FRAGMENTARTISANDEADHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artisan_home_page, LAYOUT_FRAGMENTARTISANHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_manage, LAYOUT_FRAGMENTGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_follow, LAYOUT_FRAGMENTHOMEPAGEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_follow_topic, LAYOUT_FRAGMENTMYFOLLOWTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_follow_user, LAYOUT_FRAGMENTMYFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_org_home_page, LAYOUT_FRAGMENTORGHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center_work, LAYOUT_FRAGMENTUSERCENTERWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_home_page, LAYOUT_FRAGMENTUSERHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_alessandro, LAYOUT_HEADERALESSANDRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_artisan_dead_home_page, LAYOUT_HEADERARTISANDEADHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_artisan_home_page, LAYOUT_HEADERARTISANHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_artisan_home_page_parallax, LAYOUT_HEADERARTISANHOMEPAGEPARALLAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_competition_banner, LAYOUT_HEADERCOMPETITIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_competition_topic, LAYOUT_HEADERCOMPETITIONTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_course_list, LAYOUT_HEADERCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_goods_detail, LAYOUT_HEADERGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_goods_manage, LAYOUT_HEADERGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_honor_list, LAYOUT_HEADERHONORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_magnum_opus_manager, LAYOUT_HEADERMAGNUMOPUSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_org_home_page, LAYOUT_HEADERORGHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_org_home_page_cover, LAYOUT_HEADERORGHOMEPAGECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_recommend, LAYOUT_HEADERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_report_list, LAYOUT_HEADERREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_search_user, LAYOUT_HEADERSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_topic_detail, LAYOUT_HEADERTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_topic_list, LAYOUT_HEADERTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_upload_video, LAYOUT_HEADERUPLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_user_store, LAYOUT_HEADERUSERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_video_comment, LAYOUT_HEADERVIDEOCOMMENT);
    // The item layouts begin here at id 92, still inside the second group of the switch in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_topic, LAYOUT_ITEMADDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artisan_course, LAYOUT_ITEMARTISANCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artisan_dead_home_page_works, LAYOUT_ITEMARTISANDEADHOMEPAGEWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artisan_home_page_honor, LAYOUT_ITEMARTISANHOMEPAGEHONOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artisan_home_page_report, LAYOUT_ITEMARTISANHOMEPAGEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artisan_home_page_works, LAYOUT_ITEMARTISANHOMEPAGEWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_with_follow, LAYOUT_ITEMEMPTYWITHFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_list, LAYOUT_ITEMFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail, LAYOUT_ITEMGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_recomand_goods, LAYOUT_ITEMGOODSDETAILRECOMANDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_manage, LAYOUT_ITEMGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_course, LAYOUT_ITEMGUIDECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_friend, LAYOUT_ITEMGUIDEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_topic, LAYOUT_ITEMGUIDETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interact, LAYOUT_ITEMINTERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_ing, LAYOUT_ITEMLIVEING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_member_add, LAYOUT_ITEMLIVEMEMBERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_member_config, LAYOUT_ITEMLIVEMEMBERCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magnumopusdetail_comment, LAYOUT_ITEMMAGNUMOPUSDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_list, LAYOUT_ITEMMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_honor, LAYOUT_ITEMMINEHONOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_address, LAYOUT_ITEMMYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_address_choose, LAYOUT_ITEMMYADDRESSCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_follow_search, LAYOUT_ITEMMYFOLLOWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_follow_topic, LAYOUT_ITEMMYFOLLOWTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_follow_user, LAYOUT_ITEMMYFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_honor_detail, LAYOUT_ITEMMYHONORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_org_home_page_member, LAYOUT_ITEMORGHOMEPAGEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_org_list, LAYOUT_ITEMORGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_ad, LAYOUT_ITEMRECOMMENDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_video, LAYOUT_ITEMRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relation_goods_card, LAYOUT_ITEMRELATIONGOODSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommend_topic, LAYOUT_ITEMSEARCHRECOMMENDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_list, LAYOUT_ITEMTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_center_course, LAYOUT_ITEMUSERCENTERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_center_goods, LAYOUT_ITEMUSERCENTERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_center_report, LAYOUT_ITEMUSERCENTERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_center_work, LAYOUT_ITEMUSERCENTERWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_store, LAYOUT_ITEMUSERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_add_goods, LAYOUT_ITEMVIDEOADDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_comment, LAYOUT_ITEMVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_detail, LAYOUT_ITEMVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_relation_goods, LAYOUT_ITEMVIDEORELATIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_live_fullscreen_tip, LAYOUT_POPUPLIVEFULLSCREENTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_live_option, LAYOUT_POPUPLIVEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_follow_fragment_empty, LAYOUT_VIEWFOLLOWFRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_interact, LAYOUT_VIEWINTERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_home_page_titlebar, LAYOUT_VIEWUSERHOMEPAGETITLEBAR);
    // The puts from here on use the LAYOUT_ constants 142 to 149. SparseIntArray keeps its keys
    // sorted internally, so the order of the puts does not change what get returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_chain_add, LAYOUT_ACTIVITYLICENSECHAINADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_chain_success, LAYOUT_ACTIVITYLICENSECHAINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_video, LAYOUT_ITEMHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_album, LAYOUT_ITEMMINEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_like, LAYOUT_ITEMMINELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_work_goods, LAYOUT_ITEMMINEWORKGOODS);
    // Last put, making 149 entries, the capacity given to the SparseIntArray above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_work_video, LAYOUT_ITEMMINEWORKVIDEO);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag text for its
   * layout and constructs the matching binding with the given component and view. Any other tag,
   * including one that is not a String, fails the equals test and throws an
   * IllegalArgumentException naming the layout and showing the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
                                                            View view, int internalId, Object tag) {
    // Offers the call to PatchProxy first. internalId is boxed into the argument array, while
    // Integer.TYPE in the type array records that parameter as a primitive int.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component,view,new Integer(internalId),tag}, this, changeQuickRedirect, false, 24, new Class[]{DataBindingComponent.class,View.class,Integer.TYPE,Object.class}, ViewDataBinding.class);
    // When the proxy reports the call handled, its result is cast and returned and the switch
    // below never runs.
    if(proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Every case either returns a new binding or throws, so no case falls through into the next
    // one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDMAGNUMOPUS: {
        // The literal sits on the left of equals, so a null tag would only give false;
        // getDataBinder already throws before reaching here when the tag is null.
        if ("layout/activity_add_magnumopus_0".equals(tag)) {
          return new ActivityAddMagnumopusBindingImpl(component, view);
        }
        // Thrown for a tag naming another layout or another variant. The message is built by
        // string concatenation, so a tag that is not a String appears through its toString.
        throw new IllegalArgumentException("The tag for activity_add_magnumopus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGENICKNAME: {
        if ("layout/activity_change_nickname_0".equals(tag)) {
          return new ActivityChangeNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGESIGNATURE: {
        if ("layout/activity_change_signature_0".equals(tag)) {
          return new ActivityChangeSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSECOUNTRY: {
        if ("layout/activity_choose_country_0".equals(tag)) {
          return new ActivityChooseCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMITORDER: {
        if ("layout/activity_commit_order_0".equals(tag)) {
          return new ActivityCommitOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commit_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITUSERINFO: {
        if ("layout/activity_edit_userinfo_0".equals(tag)) {
          return new ActivityEditUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSCREATE1: {
        if ("layout/activity_goods_create_1_0".equals(tag)) {
          // The tag keeps the digit from the layout name, activity_goods_create_1, before the
          // trailing _0; the neighbouring case for activity_goods_create_2 differs only in that
          // digit.
          return new ActivityGoodsCreate1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_create_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSCREATE2: {
        if ("layout/activity_goods_create_2_0".equals(tag)) {
          return new ActivityGoodsCreate2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_create_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAIL: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new ActivityGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSMANAGE: {
        if ("layout/activity_goods_manage_0".equals(tag)) {
          return new ActivityGoodsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEADIMAGE: {
        if ("layout/activity_head_image_0".equals(tag)) {
          return new ActivityHeadImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_head_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHONORDETAIL: {
        if ("layout/activity_honor_detail_0".equals(tag)) {
          return new ActivityHonorDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_honor_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHONORLIST: {
        if ("layout/activity_honor_list_0".equals(tag)) {
          return new ActivityHonorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_honor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERACT: {
        if ("layout/activity_interact_0".equals(tag)) {
          return new ActivityInteractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEMEMBERADD: {
        if ("layout/activity_live_member_add_0".equals(tag)) {
          return new ActivityLiveMemberAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_member_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEMEMBERCONFIG: {
        if ("layout/activity_live_member_config_0".equals(tag)) {
          return new ActivityLiveMemberConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_member_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEPREVIEWDETAIL: {
        if ("layout/activity_live_preview_detail_0".equals(tag)) {
          return new ActivityLivePreviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_preview_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAGNUMOPUSDETAIL: {
        if ("layout/activity_magnum_opus_detail_0".equals(tag)) {
          return new ActivityMagnumOpusDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_magnum_opus_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAGNUMOPUSMANAGER: {
        if ("layout/activity_magnum_opus_manager_0".equals(tag)) {
          return new ActivityMagnumOpusManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_magnum_opus_manager is invalid. Received: " + tag);
      }
      // Id 21. A view passed with layoutId activity_main must carry the tag
      // layout/activity_main_0; a view of any other layout passed with that layoutId ends here and
      // throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYADDRESS: {
        if ("layout/activity_my_address_0".equals(tag)) {
          return new ActivityMyAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYADDRESSADD: {
        // activity_my_address_add and activity_my_address differ only by a suffix, and exact
        // equality keeps their tags from matching each other's cases.
        if ("layout/activity_my_address_add_0".equals(tag)) {
          return new ActivityMyAddressAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_address_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYADDRESSCHOOSE: {
        if ("layout/activity_my_address_choose_0".equals(tag)) {
          return new ActivityMyAddressChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_address_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFOLLOW: {
        if ("layout/activity_my_follow_0".equals(tag)) {
          return new ActivityMyFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYORDERSUCCESS: {
        if ("layout/activity_pay_order_success_0".equals(tag)) {
          return new ActivityPayOrderSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_order_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYCOURSE: {
        if ("layout/activity_play_course_0".equals(tag)) {
          return new ActivityPlayCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHVIDEO: {
        if ("layout/activity_publish_video_0".equals(tag)) {
          return new ActivityPublishVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTDETAIL: {
        if ("layout/activity_report_detail_0".equals(tag)) {
          return new ActivityReportDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTLIST: {
        if ("layout/activity_report_list_0".equals(tag)) {
          return new ActivityReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICLIST: {
        if ("layout/activity_topic_list_0".equals(tag)) {
          return new ActivityTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCENTER: {
        if ("layout/activity_user_center_0".equals(tag)) {
          return new ActivityUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCOURSELIST: {
        if ("layout/activity_user_course_list_0".equals(tag)) {
          return new ActivityUserCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERSTORE: {
        if ("layout/activity_user_store_0".equals(tag)) {
          return new ActivityUserStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEODETAIL: {
        if ("layout/activity_video_detail_0".equals(tag)) {
          return new ActivityVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDPHONE: {
        if ("layout/dialog_bind_phone_0".equals(tag)) {
          return new DialogBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONALERT: {
        if ("layout/dialog_common_alert_0".equals(tag)) {
          return new DialogCommonAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
      }
      // First of three cases with two accepted tags. The portrait tag is tested first; if neither
      // matches, the exception below is thrown.
      case  LAYOUT_DIALOGCOMMONITEM: {
        if ("layout/dialog_common_item_0".equals(tag)) {
          return new DialogCommonItemBindingImpl(component, view);
        }
        // The layout-land tag builds a separate class, DialogCommonItemBindingLandImpl, for the
        // same internal id 40.
        if ("layout-land/dialog_common_item_0".equals(tag)) {
          return new DialogCommonItemBindingLandImpl(component, view);
        }
        // Reached only when the tag is neither the portrait nor the layout-land variant.
        throw new IllegalArgumentException("The tag for dialog_common_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOODSBUYNUM: {
        if ("layout/dialog_goods_buy_num_0".equals(tag)) {
          return new DialogGoodsBuyNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goods_buy_num is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVECALLRECEIVE: {
        if ("layout/dialog_live_call_receive_0".equals(tag)) {
          return new DialogLiveCallReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_call_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUICKCOMMENT: {
        if ("layout/dialog_quick_comment_0".equals(tag)) {
          return new DialogQuickCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quick_comment is invalid. Received: " + tag);
      }
      // Same two-tag pattern as id 40: the portrait tag gives DialogShareCommonBindingImpl.
      case  LAYOUT_DIALOGSHARECOMMON: {
        if ("layout/dialog_share_common_0".equals(tag)) {
          return new DialogShareCommonBindingImpl(component, view);
        }
        // The layout-land tag gives DialogShareCommonBindingLandImpl under the same internal id
        // 44.
        if ("layout-land/dialog_share_common_0".equals(tag)) {
          return new DialogShareCommonBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREIMAGE: {
        if ("layout/dialog_share_image_0".equals(tag)) {
          return new DialogShareImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_image is invalid. Received: " + tag);
      }
      // Third two-tag case: the portrait tag gives DialogShareQrcodeBindingImpl.
      case  LAYOUT_DIALOGSHAREQRCODE: {
        if ("layout/dialog_share_qrcode_0".equals(tag)) {
          return new DialogShareQrcodeBindingImpl(component, view);
        }
        // The layout-land tag gives DialogShareQrcodeBindingLandImpl under the same internal id
        // 46.
        if ("layout-land/dialog_share_qrcode_0".equals(tag)) {
          return new DialogShareQrcodeBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREVIDEO: {
        if ("layout/dialog_share_video_0".equals(tag)) {
          return new DialogShareVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATECHECK: {
        if ("layout/dialog_update_check_0".equals(tag)) {
          return new DialogUpdateCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_check is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERCENTER: {
        if ("layout/dialog_user_center_0".equals(tag)) {
          return new DialogUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_center is invalid. Received: " + tag);
      }
      // Id 50, the last case in this method; id 51 is handled by internalGetViewDataBinding1.
      case  LAYOUT_DIALOGVIDEOADDGOODS: {
        if ("layout/dialog_video_add_goods_0".equals(tag)) {
          return new DialogVideoAddGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_add_goods is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId without a case here; every id from 1 to 50 has one, so ids
    // routed here by getDataBinder never get this null.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, in the same pattern as
   * internalGetViewDataBinding0: an exact tag match constructs the binding and a mismatch throws
   * IllegalArgumentException. No layout in this range has a layout-land variant, so each case
   * tests a single tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
                                                            View view, int internalId, Object tag) {
    // Same PatchProxy check as the other methods, with a number of its own and the same parameter
    // types as internalGetViewDataBinding0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component,view,new Integer(internalId),tag}, this, changeQuickRedirect, false, 25, new Class[]{DataBindingComponent.class,View.class,Integer.TYPE,Object.class}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Cases run from LAYOUT_DIALOGVIDEOCOMMENT to LAYOUT_ITEMGOODSDETAIL, covering ids 51 to 100
    // without a gap.
    switch(internalId) {
      // First case of this method, for the dialog that follows dialog_video_add_goods in the
      // alphabetical numbering.
      case  LAYOUT_DIALOGVIDEOCOMMENT: {
        if ("layout/dialog_video_comment_0".equals(tag)) {
          return new DialogVideoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOMAKEPROGRESS: {
        if ("layout/dialog_video_make_progress_0".equals(tag)) {
          return new DialogVideoMakeProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_make_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEORELATIONGOODS: {
        if ("layout/dialog_video_relation_goods_0".equals(tag)) {
          return new DialogVideoRelationGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_relation_goods is invalid. Received: " + tag);
      }
      // Id 54. The tag follows the layout file name, follow_guide_adapter, not the name of any
      // adapter class.
      case  LAYOUT_FOLLOWGUIDEADAPTER: {
        if ("layout/follow_guide_adapter_0".equals(tag)) {
          return new FollowGuideAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_guide_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWGUIDEADAPTERLEARN: {
        if ("layout/follow_guide_adapter_learn_0".equals(tag)) {
          return new FollowGuideAdapterLearnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_guide_adapter_learn is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERMYADDRESSCHOOSE: {
        if ("layout/footer_my_address_choose_0".equals(tag)) {
          return new FooterMyAddressChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_my_address_choose is invalid. Received: " + tag);
      }
      // Id 57, built here because (57 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTALESSANDRO: {
        if ("layout/fragment_alessandro_0".equals(tag)) {
          return new FragmentAlessandroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alessandro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISANDEADHOMEPAGE: {
        if ("layout/fragment_artisan_dead_home_page_0".equals(tag)) {
          return new FragmentArtisanDeadHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artisan_dead_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISANHOMEPAGE: {
        if ("layout/fragment_artisan_home_page_0".equals(tag)) {
          return new FragmentArtisanHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artisan_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVER: {
        if ("layout/fragment_discover_0".equals(tag)) {
          return new FragmentDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSMANAGE: {
        if ("layout/fragment_goods_manage_0".equals(tag)) {
          return new FragmentGoodsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_manage is invalid. Received: " + tag);
      }
      // Id 62, so (62 - 1) / 50 = 1 brings fragment_home here; its tag must be
      // layout/fragment_home_0.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGEFOLLOW: {
        if ("layout/fragment_homepage_follow_0".equals(tag)) {
          return new FragmentHomepageFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFOLLOWTOPIC: {
        if ("layout/fragment_my_follow_topic_0".equals(tag)) {
          return new FragmentMyFollowTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_follow_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFOLLOWUSER: {
        if ("layout/fragment_my_follow_user_0".equals(tag)) {
          return new FragmentMyFollowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_follow_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGHOMEPAGE: {
        if ("layout/fragment_org_home_page_0".equals(tag)) {
          return new FragmentOrgHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_org_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMEND: {
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new FragmentRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCENTERWORK: {
        if ("layout/fragment_user_center_work_0".equals(tag)) {
          return new FragmentUserCenterWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_center_work is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERHOMEPAGE: {
        if ("layout/fragment_user_home_page_0".equals(tag)) {
          return new FragmentUserHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_home_page is invalid. Received: " + tag);
      }
      // Id 71, the first header case, still inside this method's range.
      case  LAYOUT_HEADERALESSANDRO: {
        if ("layout/header_alessandro_0".equals(tag)) {
          return new HeaderAlessandroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_alessandro is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERARTISANDEADHOMEPAGE: {
        if ("layout/header_artisan_dead_home_page_0".equals(tag)) {
          return new HeaderArtisanDeadHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_artisan_dead_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERARTISANHOMEPAGE: {
        if ("layout/header_artisan_home_page_0".equals(tag)) {
          return new HeaderArtisanHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_artisan_home_page is invalid. Received: " + tag);
      }
      // header_artisan_home_page_parallax has its own id, 74, and its own tag; a view inflated
      // from it does not match the case for header_artisan_home_page above.
      case  LAYOUT_HEADERARTISANHOMEPAGEPARALLAX: {
        if ("layout/header_artisan_home_page_parallax_0".equals(tag)) {
          return new HeaderArtisanHomePageParallaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_artisan_home_page_parallax is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCOMPETITIONBANNER: {
        if ("layout/header_competition_banner_0".equals(tag)) {
          return new HeaderCompetitionBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_competition_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCOMPETITIONTOPIC: {
        if ("layout/header_competition_topic_0".equals(tag)) {
          return new HeaderCompetitionTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_competition_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCOURSELIST: {
        if ("layout/header_course_list_0".equals(tag)) {
          return new HeaderCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERGOODSDETAIL: {
        if ("layout/header_goods_detail_0".equals(tag)) {
          return new HeaderGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERGOODSMANAGE: {
        if ("layout/header_goods_manage_0".equals(tag)) {
          return new HeaderGoodsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_goods_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHONORLIST: {
        if ("layout/header_honor_list_0".equals(tag)) {
          return new HeaderHonorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_honor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMAGNUMOPUSMANAGER: {
        if ("layout/header_magnum_opus_manager_0".equals(tag)) {
          return new HeaderMagnumOpusManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_magnum_opus_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERORGHOMEPAGE: {
        if ("layout/header_org_home_page_0".equals(tag)) {
          return new HeaderOrgHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_org_home_page is invalid. Received: " + tag);
      }
      // header_org_home_page_cover, id 83, is separate from header_org_home_page, id 82, and each
      // accepts only its own full tag.
      case  LAYOUT_HEADERORGHOMEPAGECOVER: {
        if ("layout/header_org_home_page_cover_0".equals(tag)) {
          return new HeaderOrgHomePageCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_org_home_page_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERRECOMMEND: {
        if ("layout/header_recommend_0".equals(tag)) {
          return new HeaderRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERREPORTLIST: {
        if ("layout/header_report_list_0".equals(tag)) {
          return new HeaderReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_report_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSEARCHUSER: {
        if ("layout/header_search_user_0".equals(tag)) {
          return new HeaderSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERTOPICDETAIL: {
        if ("layout/header_topic_detail_0".equals(tag)) {
          return new HeaderTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_topic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERTOPICLIST: {
        if ("layout/header_topic_list_0".equals(tag)) {
          return new HeaderTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERUPLOADVIDEO: {
        if ("layout/header_upload_video_0".equals(tag)) {
          return new HeaderUploadVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_upload_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERUSERSTORE: {
        if ("layout/header_user_store_0".equals(tag)) {
          return new HeaderUserStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_user_store is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERVIDEOCOMMENT: {
        if ("layout/header_video_comment_0".equals(tag)) {
          return new HeaderVideoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_video_comment is invalid. Received: " + tag);
      }
      // Id 92, the first item case; item layouts continue into internalGetViewDataBinding2 from id
      // 101.
      case  LAYOUT_ITEMADDTOPIC: {
        if ("layout/item_add_topic_0".equals(tag)) {
          return new ItemAddTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTISANCOURSE: {
        if ("layout/item_artisan_course_0".equals(tag)) {
          return new ItemArtisanCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artisan_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTISANDEADHOMEPAGEWORKS: {
        if ("layout/item_artisan_dead_home_page_works_0".equals(tag)) {
          return new ItemArtisanDeadHomePageWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artisan_dead_home_page_works is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTISANHOMEPAGEHONOR: {
        if ("layout/item_artisan_home_page_honor_0".equals(tag)) {
          return new ItemArtisanHomePageHonorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artisan_home_page_honor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTISANHOMEPAGEREPORT: {
        if ("layout/item_artisan_home_page_report_0".equals(tag)) {
          return new ItemArtisanHomePageReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artisan_home_page_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTISANHOMEPAGEWORKS: {
        if ("layout/item_artisan_home_page_works_0".equals(tag)) {
          return new ItemArtisanHomePageWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artisan_home_page_works is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTYWITHFOLLOW: {
        if ("layout/item_empty_with_follow_0".equals(tag)) {
          return new ItemEmptyWithFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_with_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWLIST: {
        if ("layout/item_follow_list_0".equals(tag)) {
          return new ItemFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_list is invalid. Received: " + tag);
      }
      // Id 100, the last case here; (100 - 1) / 50 = 1 routes it to this method.
      case  LAYOUT_ITEMGOODSDETAIL: {
        if ("layout/item_goods_detail_0".equals(tag)) {
          return new ItemGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId without a case here; every id from 51 to 100 has one.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 149. Tag checks, exceptions and the null return
   * behave as in the other two methods.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
                                                            View view, int internalId, Object tag) {
    // PatchProxy check as in the other two methods, with its own number and identical parameter
    // types.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component,view,new Integer(internalId),tag}, this, changeQuickRedirect, false, 26, new Class[]{DataBindingComponent.class,View.class,Integer.TYPE,Object.class}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Cases run from LAYOUT_ITEMGOODSDETAILRECOMANDGOODS, id 101, to LAYOUT_ITEMMINEWORKVIDEO, id
    // 149, with the eight appended ids at the end.
    switch(internalId) {
      // Id 101, the first case of the third group; its tag keeps the spelling of the layout file
      // name, recomand included.
      case  LAYOUT_ITEMGOODSDETAILRECOMANDGOODS: {
        if ("layout/item_goods_detail_recomand_goods_0".equals(tag)) {
          return new ItemGoodsDetailRecomandGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_detail_recomand_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSMANAGE: {
        if ("layout/item_goods_manage_0".equals(tag)) {
          return new ItemGoodsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUIDECOURSE: {
        if ("layout/item_guide_course_0".equals(tag)) {
          return new ItemGuideCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUIDEFRIEND: {
        if ("layout/item_guide_friend_0".equals(tag)) {
          return new ItemGuideFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUIDETOPIC: {
        if ("layout/item_guide_topic_0".equals(tag)) {
          return new ItemGuideTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERACT: {
        if ("layout/item_interact_0".equals(tag)) {
          return new ItemInteractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEING: {
        if ("layout/item_live_ing_0".equals(tag)) {
          return new ItemLiveIngBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_ing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEMEMBERADD: {
        if ("layout/item_live_member_add_0".equals(tag)) {
          return new ItemLiveMemberAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_member_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEMEMBERCONFIG: {
        if ("layout/item_live_member_config_0".equals(tag)) {
          return new ItemLiveMemberConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_member_config is invalid. Received: " + tag);
      }
      // The tag is item_magnumopusdetail_comment with no underscores inside magnumopusdetail;
      // exact equality means any other spelling throws.
      case  LAYOUT_ITEMMAGNUMOPUSDETAILCOMMENT: {
        if ("layout/item_magnumopusdetail_comment_0".equals(tag)) {
          return new ItemMagnumopusdetailCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_magnumopusdetail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERLIST: {
        if ("layout/item_member_list_0".equals(tag)) {
          return new ItemMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEHONOR: {
        if ("layout/item_mine_honor_0".equals(tag)) {
          return new ItemMineHonorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_honor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYADDRESS: {
        if ("layout/item_my_address_0".equals(tag)) {
          return new ItemMyAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYADDRESSCHOOSE: {
        if ("layout/item_my_address_choose_0".equals(tag)) {
          return new ItemMyAddressChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_address_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFOLLOWSEARCH: {
        if ("layout/item_my_follow_search_0".equals(tag)) {
          return new ItemMyFollowSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_follow_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFOLLOWTOPIC: {
        if ("layout/item_my_follow_topic_0".equals(tag)) {
          return new ItemMyFollowTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_follow_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFOLLOWUSER: {
        if ("layout/item_my_follow_user_0".equals(tag)) {
          return new ItemMyFollowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_follow_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYHONORDETAIL: {
        if ("layout/item_my_honor_detail_0".equals(tag)) {
          return new ItemMyHonorDetailBindingImpl(component, view);
        }
        // Thrown when a view tagged for some other item layout is passed with the
        // item_my_honor_detail layout id.
        throw new IllegalArgumentException("The tag for item_my_honor_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAIL: {
        if ("layout/item_order_detail_0".equals(tag)) {
          return new ItemOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORGHOMEPAGEMEMBER: {
        if ("layout/item_org_home_page_member_0".equals(tag)) {
          return new ItemOrgHomePageMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_org_home_page_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORGLIST: {
        if ("layout/item_org_list_0".equals(tag)) {
          return new ItemOrgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_org_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDAD: {
        if ("layout/item_recommend_ad_0".equals(tag)) {
          return new ItemRecommendAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDVIDEO: {
        if ("layout/item_recommend_video_0".equals(tag)) {
          return new ItemRecommendVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATIONGOODSCARD: {
        if ("layout/item_relation_goods_card_0".equals(tag)) {
          return new ItemRelationGoodsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_relation_goods_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRECOMMENDTOPIC: {
        if ("layout/item_search_recommend_topic_0".equals(tag)) {
          return new ItemSearchRecommendTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHUSER: {
        if ("layout/item_search_user_0".equals(tag)) {
          return new ItemSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
      }
      // Id 127. item_topic_list and header_topic_list share a stem but have separate ids, 127 and
      // 88, in different methods.
      case  LAYOUT_ITEMTOPICLIST: {
        if ("layout/item_topic_list_0".equals(tag)) {
          return new ItemTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCENTERCOURSE: {
        if ("layout/item_user_center_course_0".equals(tag)) {
          return new ItemUserCenterCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCENTERGOODS: {
        if ("layout/item_user_center_goods_0".equals(tag)) {
          return new ItemUserCenterGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCENTERREPORT: {
        if ("layout/item_user_center_report_0".equals(tag)) {
          return new ItemUserCenterReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCENTERWORK: {
        if ("layout/item_user_center_work_0".equals(tag)) {
          return new ItemUserCenterWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERSTORE: {
        if ("layout/item_user_store_0".equals(tag)) {
          return new ItemUserStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOADDGOODS: {
        if ("layout/item_video_add_goods_0".equals(tag)) {
          return new ItemVideoAddGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_add_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCOMMENT: {
        if ("layout/item_video_comment_0".equals(tag)) {
          return new ItemVideoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEODETAIL: {
        if ("layout/item_video_detail_0".equals(tag)) {
          return new ItemVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEORELATIONGOODS: {
        if ("layout/item_video_relation_goods_0".equals(tag)) {
          return new ItemVideoRelationGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_relation_goods is invalid. Received: " + tag);
      }
      // Id 137, the first popup case.
      case  LAYOUT_POPUPLIVEFULLSCREENTIP: {
        if ("layout/popup_live_fullscreen_tip_0".equals(tag)) {
          return new PopupLiveFullscreenTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_live_fullscreen_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLIVEOPTION: {
        if ("layout/popup_live_option_0".equals(tag)) {
          return new PopupLiveOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_live_option is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFOLLOWFRAGMENTEMPTY: {
        if ("layout/view_follow_fragment_empty_0".equals(tag)) {
          return new ViewFollowFragmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_follow_fragment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINTERACT: {
        if ("layout/view_interact_0".equals(tag)) {
          return new ViewInteractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_interact is invalid. Received: " + tag);
      }
      // Id 141, the last layout in the alphabetical numbering.
      case  LAYOUT_VIEWUSERHOMEPAGETITLEBAR: {
        if ("layout/view_user_home_page_titlebar_0".equals(tag)) {
          return new ViewUserHomePageTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_home_page_titlebar is invalid. Received: " + tag);
      }
      // Id 142, first of the eight cases after the alphabetical ones; it constructs
      // ActivityLicenseChainAddBinding with the same two arguments as every other case.
      case  LAYOUT_ACTIVITYLICENSECHAINADD: {
        if ("layout/activity_license_chain_add_0".equals(tag)) {
          return new ActivityLicenseChainAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_license_chain_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLICENSECHAINSUCCESS: {
        if ("layout/activity_license_chain_success_0".equals(tag)) {
          return new ActivityLicenseChainSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_license_chain_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      // Id 145 constructs ItemHomeVideoBinding directly, with the same two arguments as the other
      // cases.
      case  LAYOUT_ITEMHOMEVIDEO: {
        if ("layout/item_home_video_0".equals(tag)) {
          return new ItemHomeVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEALBUM: {
        if ("layout/item_mine_album_0".equals(tag)) {
          return new ItemMineAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINELIKE: {
        if ("layout/item_mine_like_0".equals(tag)) {
          return new ItemMineLikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_like is invalid. Received: " + tag);
      }
      // Id 148; its tag differs from the next case's only in goods versus video.
      case  LAYOUT_ITEMMINEWORKGOODS: {
        if ("layout/item_mine_work_goods_0".equals(tag)) {
          return new ItemMineWorkGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_work_goods is invalid. Received: " + tag);
      }
      // Last case, matching id 149, the highest internal id in use. A case for a new id of 150
      // would also go in this method.
      case  LAYOUT_ITEMMINEWORKVIDEO: {
        // This check alone separates item_mine_work_video from item_mine_work_goods above: both
        // tags share the item_mine_work prefix, but the whole string must match.
        if ("layout/item_mine_work_video_0".equals(tag)) {
          return new ItemMineWorkVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_work_video is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 149.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when the layout id is not held by this
   * mapper, throws RuntimeException when a held layout's view has no tag, and otherwise returns
   * the binding from the matching group method or lets its IllegalArgumentException escape on a
   * wrong tag. Example: R.layout.fragment_home gives 62, the view's tag must be
   * layout/fragment_home_0, and (62 - 1) / 50 = 1 routes the call to internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                       int layoutId) {
    // layoutId is boxed into the argument array; a handled proxy result replaces the whole lookup
    // below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component,view,new Integer(layoutId)}, this, changeQuickRedirect, false, 27, new Class[]{DataBindingComponent.class,View.class,Integer.TYPE}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Turns the R.layout resource id into the internal 1-to-149 numbering used by the switch
    // statements.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key that was never put, and every internal id starts at
    // 1. So a positive value means the layout id is one of the 149 listed in the static block. Any
    // other layout id skips the tag check and returns null, which is how this mapper reports a
    // layout it does not hold.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be held, so a view passed with an unknown
      // layout id is never touched.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag cannot match any case, so it is rejected here with a plain RuntimeException
        // rather than the IllegalArgumentException the group methods throw for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the internal ids into groups of 50, one per lookup method. Subtracting 1 first puts
      // the group edges on whole fifties. Id 50 gives 49 / 50 = 0 and id 51 gives 50 / 50 = 1. Id
      // 100 gives 99 / 50 = 1, id 101 gives 100 / 50 = 2, and id 149 gives 148 / 50 = 2. An id of
      // 151 or more would give 3, which has no case here, so the call would end in the null return
      // below without throwing.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 149.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for any group number
    // without a case.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array,
   * and for a held layout id it requires a tag on the first view, throwing RuntimeException when
   * that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component,views,new Integer(layoutId)}, this, changeQuickRedirect, false, 28, new Class[]{DataBindingComponent.class,View[].class,Integer.TYPE}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Checked before views[0] is read, so an empty array never reaches the index.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from R.layout id to internal id as in the single-view getDataBinder; 0
    // means the layout is not held here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is constructed in this method, so a call that does not throw returns null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, returning 0 when the tag is null or not
   * in the table. A real entry never gives 0, because every stored value is an R.layout resource
   * id and Android resource ids are nonzero.
   */
  @Override
  public int getLayoutId(String tag) {
    // The proxy's result is cast to Integer and unboxed to the int return type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 29, new Class[]{String.class}, Integer.TYPE);
    if(proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Checked before InnerLayoutIdLookup is touched, so a null tag returns 0 without initializing
    // that nested class.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs its static block; later calls reuse the
    // filled map. HashMap.get returns null for an unknown tag, which the next line turns into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup: 0 gives "_all" and 1 gives
   * "viewModel". Any other id, negative ones included, gives null, since SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // localId is autoboxed into the argument array here, where the other methods box with new
    // Integer; both put an Integer object in the array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localId}, this, changeQuickRedirect, false, 30, new Class[]{Integer.TYPE}, String.class);
    if(proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one newly created instance each of the androidx base
   * adapters mapper and the mapper in the com.brabenor.yjlibrary package, as the mappers this one
   * names as its dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // new Object[0] and new Class[0] describe a call with no arguments. The cast of the proxy
    // result to List<DataBinderMapper> is unchecked, so its element type is not verified at run
    // time.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31, new Class[0], List.class);
    if(proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brabenor.yjlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the two binding-variable ids known to this module. As a nested class it is
   * initialized on first access, which happens from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 for the two puts in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Built in a nested class so the table is filled on the first call to getLayoutId, not when
   * DataBinderMapperImpl loads. Java initializes a nested class only on first access. It holds 152
   * entries: one per internal id (149), plus three landscape tags for dialog_common_item,
   * dialog_share_common and dialog_share_qrcode. Each landscape tag maps to the same R.layout id
   * as its portrait tag. getLayoutId therefore cannot tell the two variants apart; getDataBinder
   * does that from the tag text.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 152 rounds up to a 256-slot HashMap table whose resize threshold at the
     * default load factor of 0.75 is 192, above the 152 entries, so the map does not resize while
     * the static block fills it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(152);

    static {
      // Keys are the exact tag texts the cases in the group methods compare against; values are
      // R.layout ids, the same ids INTERNAL_LAYOUT_ID_LOOKUP uses as keys.
      sKeys.put("layout/activity_add_magnumopus_0", R.layout.activity_add_magnumopus);
      sKeys.put("layout/activity_change_nickname_0", R.layout.activity_change_nickname);
      sKeys.put("layout/activity_change_signature_0", R.layout.activity_change_signature);
      sKeys.put("layout/activity_choose_country_0", R.layout.activity_choose_country);
      sKeys.put("layout/activity_commit_order_0", R.layout.activity_commit_order);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_edit_userinfo_0", R.layout.activity_edit_userinfo);
      sKeys.put("layout/activity_goods_create_1_0", R.layout.activity_goods_create_1);
      sKeys.put("layout/activity_goods_create_2_0", R.layout.activity_goods_create_2);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_manage_0", R.layout.activity_goods_manage);
      sKeys.put("layout/activity_head_image_0", R.layout.activity_head_image);
      sKeys.put("layout/activity_honor_detail_0", R.layout.activity_honor_detail);
      sKeys.put("layout/activity_honor_list_0", R.layout.activity_honor_list);
      sKeys.put("layout/activity_interact_0", R.layout.activity_interact);
      sKeys.put("layout/activity_live_member_add_0", R.layout.activity_live_member_add);
      sKeys.put("layout/activity_live_member_config_0", R.layout.activity_live_member_config);
      sKeys.put("layout/activity_live_preview_detail_0", R.layout.activity_live_preview_detail);
      sKeys.put("layout/activity_magnum_opus_detail_0", R.layout.activity_magnum_opus_detail);
      sKeys.put("layout/activity_magnum_opus_manager_0", R.layout.activity_magnum_opus_manager);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_address_0", R.layout.activity_my_address);
      sKeys.put("layout/activity_my_address_add_0", R.layout.activity_my_address_add);
      sKeys.put("layout/activity_my_address_choose_0", R.layout.activity_my_address_choose);
      sKeys.put("layout/activity_my_follow_0", R.layout.activity_my_follow);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_order_success_0", R.layout.activity_pay_order_success);
      sKeys.put("layout/activity_play_course_0", R.layout.activity_play_course);
      sKeys.put("layout/activity_publish_video_0", R.layout.activity_publish_video);
      sKeys.put("layout/activity_report_detail_0", R.layout.activity_report_detail);
      sKeys.put("layout/activity_report_list_0", R.layout.activity_report_list);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_topic_list_0", R.layout.activity_topic_list);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
      sKeys.put("layout/activity_user_course_list_0", R.layout.activity_user_course_list);
      sKeys.put("layout/activity_user_store_0", R.layout.activity_user_store);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/dialog_bind_phone_0", R.layout.dialog_bind_phone);
      sKeys.put("layout/dialog_common_alert_0", R.layout.dialog_common_alert);
      sKeys.put("layout/dialog_common_item_0", R.layout.dialog_common_item);
      // Second key for the same value as the line above; HashMap allows any number of keys to map
      // to equal values, so both variants stay in the table.
      sKeys.put("layout-land/dialog_common_item_0", R.layout.dialog_common_item);
      sKeys.put("layout/dialog_goods_buy_num_0", R.layout.dialog_goods_buy_num);
      sKeys.put("layout/dialog_live_call_receive_0", R.layout.dialog_live_call_receive);
      sKeys.put("layout/dialog_quick_comment_0", R.layout.dialog_quick_comment);
      sKeys.put("layout/dialog_share_common_0", R.layout.dialog_share_common);
      // The layout-land key for dialog_share_common, stored beside its portrait key with the same
      // R.layout value.
      sKeys.put("layout-land/dialog_share_common_0", R.layout.dialog_share_common);
      sKeys.put("layout/dialog_share_image_0", R.layout.dialog_share_image);
      sKeys.put("layout/dialog_share_qrcode_0", R.layout.dialog_share_qrcode);
      // The layout-land key for dialog_share_qrcode, the third and last landscape entry.
      sKeys.put("layout-land/dialog_share_qrcode_0", R.layout.dialog_share_qrcode);
      sKeys.put("layout/dialog_share_video_0", R.layout.dialog_share_video);
      sKeys.put("layout/dialog_update_check_0", R.layout.dialog_update_check);
      sKeys.put("layout/dialog_user_center_0", R.layout.dialog_user_center);
      sKeys.put("layout/dialog_video_add_goods_0", R.layout.dialog_video_add_goods);
      sKeys.put("layout/dialog_video_comment_0", R.layout.dialog_video_comment);
      sKeys.put("layout/dialog_video_make_progress_0", R.layout.dialog_video_make_progress);
      sKeys.put("layout/dialog_video_relation_goods_0", R.layout.dialog_video_relation_goods);
      sKeys.put("layout/follow_guide_adapter_0", R.layout.follow_guide_adapter);
      sKeys.put("layout/follow_guide_adapter_learn_0", R.layout.follow_guide_adapter_learn);
      sKeys.put("layout/footer_my_address_choose_0", R.layout.footer_my_address_choose);
      sKeys.put("layout/fragment_alessandro_0", R.layout.fragment_alessandro);
      sKeys.put("layout/fragment_artisan_dead_home_page_0", R.layout.fragment_artisan_dead_home_page);
      sKeys.put("layout/fragment_artisan_home_page_0", R.layout.fragment_artisan_home_page);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_goods_manage_0", R.layout.fragment_goods_manage);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_homepage_follow_0", R.layout.fragment_homepage_follow);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_follow_topic_0", R.layout.fragment_my_follow_topic);
      sKeys.put("layout/fragment_my_follow_user_0", R.layout.fragment_my_follow_user);
      sKeys.put("layout/fragment_org_home_page_0", R.layout.fragment_org_home_page);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_user_center_work_0", R.layout.fragment_user_center_work);
      sKeys.put("layout/fragment_user_home_page_0", R.layout.fragment_user_home_page);
      sKeys.put("layout/header_alessandro_0", R.layout.header_alessandro);
      sKeys.put("layout/header_artisan_dead_home_page_0", R.layout.header_artisan_dead_home_page);
      sKeys.put("layout/header_artisan_home_page_0", R.layout.header_artisan_home_page);
      sKeys.put("layout/header_artisan_home_page_parallax_0", R.layout.header_artisan_home_page_parallax);
      sKeys.put("layout/header_competition_banner_0", R.layout.header_competition_banner);
      sKeys.put("layout/header_competition_topic_0", R.layout.header_competition_topic);
      sKeys.put("layout/header_course_list_0", R.layout.header_course_list);
      sKeys.put("layout/header_goods_detail_0", R.layout.header_goods_detail);
      sKeys.put("layout/header_goods_manage_0", R.layout.header_goods_manage);
      sKeys.put("layout/header_honor_list_0", R.layout.header_honor_list);
      sKeys.put("layout/header_magnum_opus_manager_0", R.layout.header_magnum_opus_manager);
      sKeys.put("layout/header_org_home_page_0", R.layout.header_org_home_page);
      sKeys.put("layout/header_org_home_page_cover_0", R.layout.header_org_home_page_cover);
      sKeys.put("layout/header_recommend_0", R.layout.header_recommend);
      sKeys.put("layout/header_report_list_0", R.layout.header_report_list);
      sKeys.put("layout/header_search_user_0", R.layout.header_search_user);
      sKeys.put("layout/header_topic_detail_0", R.layout.header_topic_detail);
      sKeys.put("layout/header_topic_list_0", R.layout.header_topic_list);
      sKeys.put("layout/header_upload_video_0", R.layout.header_upload_video);
      sKeys.put("layout/header_user_store_0", R.layout.header_user_store);
      sKeys.put("layout/header_video_comment_0", R.layout.header_video_comment);
      // Item entries start here; like every key in this table, the text ends in _0, as in the tags
      // the cases compare against.
      sKeys.put("layout/item_add_topic_0", R.layout.item_add_topic);
      sKeys.put("layout/item_artisan_course_0", R.layout.item_artisan_course);
      sKeys.put("layout/item_artisan_dead_home_page_works_0", R.layout.item_artisan_dead_home_page_works);
      sKeys.put("layout/item_artisan_home_page_honor_0", R.layout.item_artisan_home_page_honor);
      sKeys.put("layout/item_artisan_home_page_report_0", R.layout.item_artisan_home_page_report);
      sKeys.put("layout/item_artisan_home_page_works_0", R.layout.item_artisan_home_page_works);
      sKeys.put("layout/item_empty_with_follow_0", R.layout.item_empty_with_follow);
      sKeys.put("layout/item_follow_list_0", R.layout.item_follow_list);
      sKeys.put("layout/item_goods_detail_0", R.layout.item_goods_detail);
      sKeys.put("layout/item_goods_detail_recomand_goods_0", R.layout.item_goods_detail_recomand_goods);
      sKeys.put("layout/item_goods_manage_0", R.layout.item_goods_manage);
      sKeys.put("layout/item_guide_course_0", R.layout.item_guide_course);
      sKeys.put("layout/item_guide_friend_0", R.layout.item_guide_friend);
      sKeys.put("layout/item_guide_topic_0", R.layout.item_guide_topic);
      sKeys.put("layout/item_interact_0", R.layout.item_interact);
      sKeys.put("layout/item_live_ing_0", R.layout.item_live_ing);
      sKeys.put("layout/item_live_member_add_0", R.layout.item_live_member_add);
      sKeys.put("layout/item_live_member_config_0", R.layout.item_live_member_config);
      sKeys.put("layout/item_magnumopusdetail_comment_0", R.layout.item_magnumopusdetail_comment);
      sKeys.put("layout/item_member_list_0", R.layout.item_member_list);
      sKeys.put("layout/item_mine_honor_0", R.layout.item_mine_honor);
      sKeys.put("layout/item_my_address_0", R.layout.item_my_address);
      sKeys.put("layout/item_my_address_choose_0", R.layout.item_my_address_choose);
      sKeys.put("layout/item_my_follow_search_0", R.layout.item_my_follow_search);
      sKeys.put("layout/item_my_follow_topic_0", R.layout.item_my_follow_topic);
      sKeys.put("layout/item_my_follow_user_0", R.layout.item_my_follow_user);
      sKeys.put("layout/item_my_honor_detail_0", R.layout.item_my_honor_detail);
      sKeys.put("layout/item_order_detail_0", R.layout.item_order_detail);
      sKeys.put("layout/item_org_home_page_member_0", R.layout.item_org_home_page_member);
      sKeys.put("layout/item_org_list_0", R.layout.item_org_list);
      sKeys.put("layout/item_recommend_ad_0", R.layout.item_recommend_ad);
      sKeys.put("layout/item_recommend_video_0", R.layout.item_recommend_video);
      sKeys.put("layout/item_relation_goods_card_0", R.layout.item_relation_goods_card);
      sKeys.put("layout/item_search_recommend_topic_0", R.layout.item_search_recommend_topic);
      sKeys.put("layout/item_search_user_0", R.layout.item_search_user);
      sKeys.put("layout/item_topic_list_0", R.layout.item_topic_list);
      sKeys.put("layout/item_user_center_course_0", R.layout.item_user_center_course);
      sKeys.put("layout/item_user_center_goods_0", R.layout.item_user_center_goods);
      sKeys.put("layout/item_user_center_report_0", R.layout.item_user_center_report);
      sKeys.put("layout/item_user_center_work_0", R.layout.item_user_center_work);
      sKeys.put("layout/item_user_store_0", R.layout.item_user_store);
      sKeys.put("layout/item_video_add_goods_0", R.layout.item_video_add_goods);
      sKeys.put("layout/item_video_comment_0", R.layout.item_video_comment);
      sKeys.put("layout/item_video_detail_0", R.layout.item_video_detail);
      sKeys.put("layout/item_video_relation_goods_0", R.layout.item_video_relation_goods);
      sKeys.put("layout/popup_live_fullscreen_tip_0", R.layout.popup_live_fullscreen_tip);
      sKeys.put("layout/popup_live_option_0", R.layout.popup_live_option);
      sKeys.put("layout/view_follow_fragment_empty_0", R.layout.view_follow_fragment_empty);
      sKeys.put("layout/view_interact_0", R.layout.view_interact);
      sKeys.put("layout/view_user_home_page_titlebar_0", R.layout.view_user_home_page_titlebar);
      // From here the entries follow ids 142 to 149; HashMap keeps no order, so their place in the
      // list has no effect on lookups.
      sKeys.put("layout/activity_license_chain_add_0", R.layout.activity_license_chain_add);
      sKeys.put("layout/activity_license_chain_success_0", R.layout.activity_license_chain_success);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/item_home_video_0", R.layout.item_home_video);
      sKeys.put("layout/item_mine_album_0", R.layout.item_mine_album);
      sKeys.put("layout/item_mine_like_0", R.layout.item_mine_like);
      // Each key must match its case's tag string character for character, since both sides use
      // exact String equality.
      sKeys.put("layout/item_mine_work_goods_0", R.layout.item_mine_work_goods);
      // Last of the 152 entries. A new layout needs a key here as well as a LAYOUT_ constant, a
      // put in the static block, and a case in the method for its group.
      sKeys.put("layout/item_mine_work_video_0", R.layout.item_mine_work_video);
    }
  }
}
