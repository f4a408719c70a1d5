/*
 * Maps this module's data-bound layouts to their binding classes for the androidx data binding
 * library, and maps back from root-view tags to layout ids. A resource id from R.layout is first
 * turned into a dense local number through INTERNAL_LAYOUT_ID_LOOKUP; getDataBinder then reads the
 * root view's tag, picks one of four helpers by cutting the local numbers into blocks of fifty,
 * and builds a binding only when the tag matches the one expected string. getLayoutId turns a tag
 * back into a resource id through a HashMap in a nested holder class, and convertBrIdToString
 * names binding variable ids. Unknown ids and tags give null or 0, while a known layout with a
 * missing or wrong tag throws.
 */
package com.melritec.libcomment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritec.libcomment.databinding.ActBarCodeLoginAuthBindingImpl;
import com.melritec.libcomment.databinding.ActContainerHashtagListBindingImpl;
import com.melritec.libcomment.databinding.ActContainerHashtagSearchBindingImpl;
import com.melritec.libcomment.databinding.ActDraftRichBindingImpl;
import com.melritec.libcomment.databinding.ActFollowUserBindingImpl;
import com.melritec.libcomment.databinding.ActFollowUserListBindingImpl;
import com.melritec.libcomment.databinding.ActLongArticleAllRewardUserBindingImpl;
import com.melritec.libcomment.databinding.ActProfilePersonaBindingImpl;
import com.melritec.libcomment.databinding.ActTopicArticleNewDetailBindingImpl;
import com.melritec.libcomment.databinding.ActTopicStockDetailBindingImpl;
import com.melritec.libcomment.databinding.ActUserSearchBindingImpl;
import com.melritec.libcomment.databinding.ActivityContainerAccountBindingImpl;
import com.melritec.libcomment.databinding.ActivityContainerHashtagBindingImpl;
import com.melritec.libcomment.databinding.ActivityContainerSolicitArticleBindingImpl;
import com.melritec.libcomment.databinding.ActivityProfileBindingImpl;
import com.melritec.libcomment.databinding.ActivityProfileSearchBindingImpl;
import com.melritec.libcomment.databinding.ActivityRichEditBindingImpl;
import com.melritec.libcomment.databinding.ActivityTopicCollectionBindingImpl;
import com.melritec.libcomment.databinding.ActivityTopicCollectionListBindingImpl;
import com.melritec.libcomment.databinding.CardNewsStockDialogParentBindingImpl;
import com.melritec.libcomment.databinding.ComentTopicArtilceNewTabBindingImpl;
import com.melritec.libcomment.databinding.CommentActivityProfileMedalBindingImpl;
import com.melritec.libcomment.databinding.CommentActivityShareListDetailBindingImpl;
import com.melritec.libcomment.databinding.CommentActivityShareListFollowersBindingImpl;
import com.melritec.libcomment.databinding.CommentActivityShareListSettingBindingImpl;
import com.melritec.libcomment.databinding.CommentActivityStockFinancialDataChooseBindingImpl;
import com.melritec.libcomment.databinding.CommentChatWikiLoadErrorBindingImpl;
import com.melritec.libcomment.databinding.CommentContainerEventExpandViewBindingImpl;
import com.melritec.libcomment.databinding.CommentContainerEventItemViewBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogChartGptAnswerBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogChartGptAnswerRelativeBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogChartGptBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogChartGptQuestionBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogChartGptTemplateBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogChartGptWaitingBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogChatGptWebBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogChatgptInvitecodeBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogFoldListBindingImpl;
import com.melritec.libcomment.databinding.CommentDialogProfileBadgeShareBindingImpl;
import com.melritec.libcomment.databinding.CommentDolphinPostItemViewBindingImpl;
import com.melritec.libcomment.databinding.CommentDolphinTagViewBindingImpl;
import com.melritec.libcomment.databinding.CommentFoldButtonViewBindingImpl;
import com.melritec.libcomment.databinding.CommentFoldListDialogItemBindingImpl;
import com.melritec.libcomment.databinding.CommentFoldTipViewBindingImpl;
import com.melritec.libcomment.databinding.CommentFollowUserListBindingImpl;
import com.melritec.libcomment.databinding.CommentFragmentLikeUsersBindingImpl;
import com.melritec.libcomment.databinding.CommentFragmentShareListDetailCommentBindingImpl;
import com.melritec.libcomment.databinding.CommentFragmentShareListDetailLogBindingImpl;
import com.melritec.libcomment.databinding.CommentFragmentShareListDetailStockBindingImpl;
import com.melritec.libcomment.databinding.CommentHotEventBoxBottomViewBindingImpl;
import com.melritec.libcomment.databinding.CommentHotEventBoxHeaderViewBindingImpl;
import com.melritec.libcomment.databinding.CommentItemBadgeRowViewBindingImpl;
import com.melritec.libcomment.databinding.CommentItemProfileMyBadgesBindingImpl;
import com.melritec.libcomment.databinding.CommentItemProfileWearBadgesBindingImpl;
import com.melritec.libcomment.databinding.CommentListBottomLongportPlaceViewBindingImpl;
import com.melritec.libcomment.databinding.CommentListBottomPlaceViewBindingImpl;
import com.melritec.libcomment.databinding.CommentPortaiSummaryPopBindingImpl;
import com.melritec.libcomment.databinding.CommentProfileBadgeDialogBindingImpl;
import com.melritec.libcomment.databinding.CommentProfileBadgeDialogContentNormalBindingImpl;
import com.melritec.libcomment.databinding.CommentProfileBadgeNewDialogBindingImpl;
import com.melritec.libcomment.databinding.CommentProfileFollowRecommendItemViewBindingImpl;
import com.melritec.libcomment.databinding.CommentProfileMedalSettingBindingImpl;
import com.melritec.libcomment.databinding.CommentProfilePraiseAndCollectBindingImpl;
import com.melritec.libcomment.databinding.CommentProfileStockItemBindingImpl;
import com.melritec.libcomment.databinding.CommentProfileWearBadgeItemViewBindingImpl;
import com.melritec.libcomment.databinding.CommentStockCommentatorDialogBindingImpl;
import com.melritec.libcomment.databinding.CommentStockCommentatorItemBindingImpl;
import com.melritec.libcomment.databinding.CommentStockCommentatorViewBindingImpl;
import com.melritec.libcomment.databinding.CommentStockDeclareRateActivityJoinBindingImpl;
import com.melritec.libcomment.databinding.CommentStockDeclareRateActivityNoJoinBindingImpl;
import com.melritec.libcomment.databinding.CommentStockDeclareRateActivityResultJoinBindingImpl;
import com.melritec.libcomment.databinding.CommentStockDeclareRateActivityResultNojoinBindingImpl;
import com.melritec.libcomment.databinding.CommentStockMasterItemViewBindingImpl;
import com.melritec.libcomment.databinding.CommentStockMasterViewBindingImpl;
import com.melritec.libcomment.databinding.CommentTopicArticleSmartRefreshBindingImpl;
import com.melritec.libcomment.databinding.CommentTopicArtilceFilterChooseBindingImpl;
import com.melritec.libcomment.databinding.CommentTopicAttachmentsBindingImpl;
import com.melritec.libcomment.databinding.CommentTopicShareHeadLongportViewBindingImpl;
import com.melritec.libcomment.databinding.CommentTopicTrendFilterChooseBindingImpl;
import com.melritec.libcomment.databinding.CommentViewHistoryActivityBindingImpl;
import com.melritec.libcomment.databinding.CommentViewHotEventContainerBindingImpl;
import com.melritec.libcomment.databinding.CommonItemShareIpoSubscriptionBindingImpl;
import com.melritec.libcomment.databinding.CommonItemShareIpoSubscriptionIngBindingImpl;
import com.melritec.libcomment.databinding.CommonItemShareIpoSubscriptionSuccessBindingImpl;
import com.melritec.libcomment.databinding.DialogShareCardIpoBindingImpl;
import com.melritec.libcomment.databinding.DialogShareCardProfileBindingImpl;
import com.melritec.libcomment.databinding.DialogShareCardThirdBindingImpl;
import com.melritec.libcomment.databinding.DialogShareCardTrendBindingImpl;
import com.melritec.libcomment.databinding.FragCommonAccountListBindingImpl;
import com.melritec.libcomment.databinding.FragCommonArticleListBindingImpl;
import com.melritec.libcomment.databinding.FragCommonCommentListBindingImpl;
import com.melritec.libcomment.databinding.FragCommonContainerListBindingImpl;
import com.melritec.libcomment.databinding.FragCommonContainerSolicitArticleListBindingImpl;
import com.melritec.libcomment.databinding.FragCommonStockViewBindingImpl;
import com.melritec.libcomment.databinding.FragContainerHashTagFindListBindingImpl;
import com.melritec.libcomment.databinding.FragContainerHashTagMyListBindingImpl;
import com.melritec.libcomment.databinding.FragProfileActivityBindingImpl;
import com.melritec.libcomment.databinding.FragProfileCourseBindingImpl;
import com.melritec.libcomment.databinding.FragStockChoosePositionListBindingImpl;
import com.melritec.libcomment.databinding.FragStockCurrentPositionBindingImpl;
import com.melritec.libcomment.databinding.FragStockPositionBindingImpl;
import com.melritec.libcomment.databinding.FragStockPositionListBindingImpl;
import com.melritec.libcomment.databinding.FragTopicArticleNewDetailBindingImpl;
import com.melritec.libcomment.databinding.FragTopicArticleNewDetailTopHeaderBindingImpl;
import com.melritec.libcomment.databinding.FragTopicConceptCommentBindingImpl;
import com.melritec.libcomment.databinding.FragTopicStockArticleBindingImpl;
import com.melritec.libcomment.databinding.FragTopicStockArticleTabBindingImpl;
import com.melritec.libcomment.databinding.FragTopicStockCommentBindingImpl;
import com.melritec.libcomment.databinding.FragTopicStockDeepBindingImpl;
import com.melritec.libcomment.databinding.FragmentChooseDepthDataWebviewBindingImpl;
import com.melritec.libcomment.databinding.FragmentProfileLiveListBindingImpl;
import com.melritec.libcomment.databinding.FragmentProfileSearchArticlesBindingImpl;
import com.melritec.libcomment.databinding.FragmentProfileShareListBindingImpl;
import com.melritec.libcomment.databinding.FrgCircleListBindingImpl;
import com.melritec.libcomment.databinding.FrgFollowUserListBindingImpl;
import com.melritec.libcomment.databinding.FrgTopicStockViewBindingImpl;
import com.melritec.libcomment.databinding.ItemChooseMineStockPositionBindingImpl;
import com.melritec.libcomment.databinding.ItemContainerTargetStockBindingImpl;
import com.melritec.libcomment.databinding.ItemDraftRichBindingImpl;
import com.melritec.libcomment.databinding.ItemEditToolBindingImpl;
import com.melritec.libcomment.databinding.ItemMineStockPositionBindingImpl;
import com.melritec.libcomment.databinding.ItemShareMineStockPositionBindingImpl;
import com.melritec.libcomment.databinding.ItemStockChooseLatestBindingImpl;
import com.melritec.libcomment.databinding.ItemTopicStockMiniAvatarBindingImpl;
import com.melritec.libcomment.databinding.ItemTopicVoteActionBindingImpl;
import com.melritec.libcomment.databinding.ItemViewTopicSourceTailBindingImpl;
import com.melritec.libcomment.databinding.LongEditBarBindingImpl;
import com.melritec.libcomment.databinding.MarketActivityAllHotStockGroupBindingImpl;
import com.melritec.libcomment.databinding.MarketActivityLbStockGroupBindingImpl;
import com.melritec.libcomment.databinding.MarketItemHotStockGroupBindingImpl;
import com.melritec.libcomment.databinding.ModuleCommentMultiPositionPageBindingImpl;
import com.melritec.libcomment.databinding.ModuleCommentPositionPageBindingImpl;
import com.melritec.libcomment.databinding.ModuleCommentSinglePositionPageBindingImpl;
import com.melritec.libcomment.databinding.NewsFragmentDynamicNewsSub7x24BindingImpl;
import com.melritec.libcomment.databinding.NewsFragmentDynamicNewsSubHotRankBindingImpl;
import com.melritec.libcomment.databinding.RichEditKeyBoardBindingImpl;
import com.melritec.libcomment.databinding.ViewCommentDetailListHeaderBindingImpl;
import com.melritec.libcomment.databinding.ViewContainerIndustrialChainBindingImpl;
import com.melritec.libcomment.databinding.ViewContainerShareListBindingImpl;
import com.melritec.libcomment.databinding.ViewDraggableSimpleImageBindingImpl;
import com.melritec.libcomment.databinding.ViewEssayArticleBindingImpl;
import com.melritec.libcomment.databinding.ViewFollowUserHeaderBindingImpl;
import com.melritec.libcomment.databinding.ViewFollowedUserContainerBindingImpl;
import com.melritec.libcomment.databinding.ViewFollowedUserItemBindingImpl;
import com.melritec.libcomment.databinding.ViewProfileLiveItemBindingImpl;
import com.melritec.libcomment.databinding.ViewShareCardProfileBindingImpl;
import com.melritec.libcomment.databinding.ViewTopicCopyrightNoteBindingImpl;
import com.melritec.libcomment.databinding.ViewTopicItemStockTrendBindingImpl;
import com.melritec.libcomment.databinding.ViewTopicStockKLineBindingImpl;
import com.melritec.libcomment.databinding.ViewTopicStockKlineConditionWindowBindingImpl;
import com.melritec.libcomment.databinding.ViewTopicVoteActionBindingImpl;
import com.melritec.libcomment.databinding.ViewTopicVoteBindingImpl;
import com.melritec.libcomment.databinding.VitemTopicStockTalentViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields: all of its state sits in three static tables that static
 * initializers fill once and that are only read afterwards, so every instance gives the same
 * answers. It overrides five methods of DataBinderMapper: two getDataBinder overloads,
 * getLayoutId, convertBrIdToString and collectDependencies. The four tables (the local number
 * constants, INTERNAL_LAYOUT_ID_LOOKUP, the bucket helpers' case labels and
 * InnerLayoutIdLookup.sKeys) must describe the same 153 layouts, because each method trusts that
 * the others agree on names, numbers and tags.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 153 with no gaps, one per layout, in alphabetical order of
   * the layout name. Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key,
   * so getDataBinder can treat any result above 0 as a known layout. A new layout needs a fresh
   * number here, a put in the static block below, a case in the helper chosen by (number - 1) /
   * 50, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTBARCODELOGINAUTH = 1;

  private static final int LAYOUT_ACTCONTAINERHASHTAGLIST = 2;

  private static final int LAYOUT_ACTCONTAINERHASHTAGSEARCH = 3;

  private static final int LAYOUT_ACTDRAFTRICH = 4;

  private static final int LAYOUT_ACTFOLLOWUSER = 5;

  private static final int LAYOUT_ACTFOLLOWUSERLIST = 6;

  private static final int LAYOUT_ACTLONGARTICLEALLREWARDUSER = 7;

  private static final int LAYOUT_ACTPROFILEPERSONA = 8;

  private static final int LAYOUT_ACTTOPICARTICLENEWDETAIL = 9;

  /**
   * With integer division (10 - 1) / 50 is 0, so this layout, like every number from 1 to 50, is
   * built in internalGetViewDataBinding0. The helpers compare against these constants, not against
   * layout names, so a case label and the number declared here are what tie a layout to its
   * binding class.
   */
  private static final int LAYOUT_ACTTOPICSTOCKDETAIL = 10;

  private static final int LAYOUT_ACTUSERSEARCH = 11;

  private static final int LAYOUT_ACTIVITYCONTAINERACCOUNT = 12;

  private static final int LAYOUT_ACTIVITYCONTAINERHASHTAG = 13;

  private static final int LAYOUT_ACTIVITYCONTAINERSOLICITARTICLE = 14;

  private static final int LAYOUT_ACTIVITYPROFILE = 15;

  private static final int LAYOUT_ACTIVITYPROFILESEARCH = 16;

  private static final int LAYOUT_ACTIVITYRICHEDIT = 17;

  private static final int LAYOUT_ACTIVITYTOPICCOLLECTION = 18;

  private static final int LAYOUT_ACTIVITYTOPICCOLLECTIONLIST = 19;

  /**
   * Integer division drops the fraction, so (20 - 1) / 50 = 19 / 50 = 0 and this layout still
   * belongs to the first helper. Renumbering a constant without moving its case block can send the
   * layout to a helper that has no case for it, and that helper then returns null instead of a
   * binding.
   */
  private static final int LAYOUT_CARDNEWSSTOCKDIALOGPARENT = 20;

  private static final int LAYOUT_COMENTTOPICARTILCENEWTAB = 21;

  private static final int LAYOUT_COMMENTACTIVITYPROFILEMEDAL = 22;

  private static final int LAYOUT_COMMENTACTIVITYSHARELISTDETAIL = 23;

  private static final int LAYOUT_COMMENTACTIVITYSHARELISTFOLLOWERS = 24;

  private static final int LAYOUT_COMMENTACTIVITYSHARELISTSETTING = 25;

  private static final int LAYOUT_COMMENTACTIVITYSTOCKFINANCIALDATACHOOSE = 26;

  private static final int LAYOUT_COMMENTCHATWIKILOADERROR = 27;

  private static final int LAYOUT_COMMENTCONTAINEREVENTEXPANDVIEW = 28;

  /**
   * This layout's binding class is built from a View array in both getDataBinder overloads. It is
   * the lowest-numbered of the 23 layouts handled that way, and each of those 23 has a case in the
   * array overload as well as in its bucket helper.
   */
  private static final int LAYOUT_COMMENTCONTAINEREVENTITEMVIEW = 29;

  /**
   * Bucket arithmetic for 30: (30 - 1) / 50 = 0. These numbers are private ints that never leave
   * the class; callers only see R.layout ids and tag strings, so the local numbering can be
   * rearranged as long as the lookup table and the helpers' case labels change with it.
   */
  private static final int LAYOUT_COMMENTDIALOGCHARTGPT = 30;

  private static final int LAYOUT_COMMENTDIALOGCHARTGPTANSWER = 31;

  private static final int LAYOUT_COMMENTDIALOGCHARTGPTANSWERRELATIVE = 32;

  private static final int LAYOUT_COMMENTDIALOGCHARTGPTQUESTION = 33;

  private static final int LAYOUT_COMMENTDIALOGCHARTGPTTEMPLATE = 34;

  private static final int LAYOUT_COMMENTDIALOGCHARTGPTWAITING = 35;

  private static final int LAYOUT_COMMENTDIALOGCHATGPTWEB = 36;

  private static final int LAYOUT_COMMENTDIALOGCHATGPTINVITECODE = 37;

  private static final int LAYOUT_COMMENTDIALOGFOLDLIST = 38;

  private static final int LAYOUT_COMMENTDIALOGPROFILEBADGESHARE = 39;

  /**
   * Numbers 40 to 50 finish the first block, so internalGetViewDataBinding0 holds exactly fifty
   * cases, 1 through 50. Keeping the alphabetical order means an insertion here renumbers every
   * later layout, and any layout whose bucket changes because of that must have its case moved
   * into the neighbouring helper.
   */
  private static final int LAYOUT_COMMENTDOLPHINPOSTITEMVIEW = 40;

  private static final int LAYOUT_COMMENTDOLPHINTAGVIEW = 41;

  private static final int LAYOUT_COMMENTFOLDBUTTONVIEW = 42;

  private static final int LAYOUT_COMMENTFOLDLISTDIALOGITEM = 43;

  private static final int LAYOUT_COMMENTFOLDTIPVIEW = 44;

  private static final int LAYOUT_COMMENTFOLLOWUSERLIST = 45;

  private static final int LAYOUT_COMMENTFRAGMENTLIKEUSERS = 46;

  private static final int LAYOUT_COMMENTFRAGMENTSHARELISTDETAILCOMMENT = 47;

  private static final int LAYOUT_COMMENTFRAGMENTSHARELISTDETAILLOG = 48;

  private static final int LAYOUT_COMMENTFRAGMENTSHARELISTDETAILSTOCK = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 49 / 50 = 0. Subtracting 1 before
   * dividing is what keeps 50 here; dividing 50 by 50 directly would give 1 and route it to
   * internalGetViewDataBinding1, which has no case for it.
   */
  private static final int LAYOUT_COMMENTHOTEVENTBOXBOTTOMVIEW = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 50 / 50 = 1, so this layout's case sits at the top
   * of internalGetViewDataBinding1, which covers 51 through 100.
   */
  private static final int LAYOUT_COMMENTHOTEVENTBOXHEADERVIEW = 51;

  private static final int LAYOUT_COMMENTITEMBADGEROWVIEW = 52;

  private static final int LAYOUT_COMMENTITEMPROFILEMYBADGES = 53;

  private static final int LAYOUT_COMMENTITEMPROFILEWEARBADGES = 54;

  private static final int LAYOUT_COMMENTLISTBOTTOMLONGPORTPLACEVIEW = 55;

  private static final int LAYOUT_COMMENTLISTBOTTOMPLACEVIEW = 56;

  private static final int LAYOUT_COMMENTPORTAISUMMARYPOP = 57;

  private static final int LAYOUT_COMMENTPROFILEBADGEDIALOG = 58;

  private static final int LAYOUT_COMMENTPROFILEBADGEDIALOGCONTENTNORMAL = 59;

  /**
   * (60 - 1) / 50 = 59 / 50 = 1. Each constant appears in exactly one put of the static block and
   * as a case label in exactly one bucket helper; the 23 array-built layouts also appear once more
   * in the array overload.
   */
  private static final int LAYOUT_COMMENTPROFILEBADGENEWDIALOG = 60;

  private static final int LAYOUT_COMMENTPROFILEFOLLOWRECOMMENDITEMVIEW = 61;

  private static final int LAYOUT_COMMENTPROFILEMEDALSETTING = 62;

  private static final int LAYOUT_COMMENTPROFILEPRAISEANDCOLLECT = 63;

  private static final int LAYOUT_COMMENTPROFILESTOCKITEM = 64;

  private static final int LAYOUT_COMMENTPROFILEWEARBADGEITEMVIEW = 65;

  private static final int LAYOUT_COMMENTSTOCKCOMMENTATORDIALOG = 66;

  private static final int LAYOUT_COMMENTSTOCKCOMMENTATORITEM = 67;

  private static final int LAYOUT_COMMENTSTOCKCOMMENTATORVIEW = 68;

  private static final int LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYJOIN = 69;

  /**
   * (70 - 1) / 50 = 1. The four layouts numbered 69 to 72 each have their own tag and binding
   * class; they sit next to each other only because of the alphabetical numbering, and nothing in
   * this class treats them as a group.
   */
  private static final int LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYNOJOIN = 70;

  private static final int LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYRESULTJOIN = 71;

  private static final int LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYRESULTNOJOIN = 72;

  private static final int LAYOUT_COMMENTSTOCKMASTERITEMVIEW = 73;

  private static final int LAYOUT_COMMENTSTOCKMASTERVIEW = 74;

  private static final int LAYOUT_COMMENTTOPICARTICLESMARTREFRESH = 75;

  private static final int LAYOUT_COMMENTTOPICARTILCEFILTERCHOOSE = 76;

  private static final int LAYOUT_COMMENTTOPICATTACHMENTS = 77;

  private static final int LAYOUT_COMMENTTOPICSHAREHEADLONGPORTVIEW = 78;

  private static final int LAYOUT_COMMENTTOPICTRENDFILTERCHOOSE = 79;

  /**
   * (80 - 1) / 50 = 79 / 50 = 1, so still the second helper. Only the constant is compared at run
   * time; the long names matter to readers and to the tag strings, not to dispatch.
   */
  private static final int LAYOUT_COMMENTVIEWHISTORYACTIVITY = 80;

  private static final int LAYOUT_COMMENTVIEWHOTEVENTCONTAINER = 81;

  private static final int LAYOUT_COMMONITEMSHAREIPOSUBSCRIPTION = 82;

  private static final int LAYOUT_COMMONITEMSHAREIPOSUBSCRIPTIONING = 83;

  private static final int LAYOUT_COMMONITEMSHAREIPOSUBSCRIPTIONSUCCESS = 84;

  private static final int LAYOUT_DIALOGSHARECARDIPO = 85;

  private static final int LAYOUT_DIALOGSHARECARDPROFILE = 86;

  private static final int LAYOUT_DIALOGSHARECARDTHIRD = 87;

  private static final int LAYOUT_DIALOGSHARECARDTREND = 88;

  private static final int LAYOUT_FRAGCOMMONACCOUNTLIST = 89;

  /**
   * (90 - 1) / 50 = 1. Numbers 89 to 93 share a prefix in their names but are independent entries;
   * removing one would leave a gap that the > 0 check in getDataBinder would still accept for
   * every other number.
   */
  private static final int LAYOUT_FRAGCOMMONARTICLELIST = 90;

  private static final int LAYOUT_FRAGCOMMONCOMMENTLIST = 91;

  private static final int LAYOUT_FRAGCOMMONCONTAINERLIST = 92;

  private static final int LAYOUT_FRAGCOMMONCONTAINERSOLICITARTICLELIST = 93;

  private static final int LAYOUT_FRAGCOMMONSTOCKVIEW = 94;

  private static final int LAYOUT_FRAGCONTAINERHASHTAGFINDLIST = 95;

  private static final int LAYOUT_FRAGCONTAINERHASHTAGMYLIST = 96;

  private static final int LAYOUT_FRAGPROFILEACTIVITY = 97;

  private static final int LAYOUT_FRAGPROFILECOURSE = 98;

  private static final int LAYOUT_FRAGSTOCKCHOOSEPOSITIONLIST = 99;

  /**
   * 100 is the last number of the second block: (100 - 1) / 50 = 99 / 50 = 1. Its case must
   * therefore be the final one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGSTOCKCURRENTPOSITION = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 100 / 50 = 2, so this layout and everything up to
   * 150 is built in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGSTOCKPOSITION = 101;

  private static final int LAYOUT_FRAGSTOCKPOSITIONLIST = 102;

  private static final int LAYOUT_FRAGTOPICARTICLENEWDETAIL = 103;

  private static final int LAYOUT_FRAGTOPICARTICLENEWDETAILTOPHEADER = 104;

  private static final int LAYOUT_FRAGTOPICCONCEPTCOMMENT = 105;

  private static final int LAYOUT_FRAGTOPICSTOCKARTICLE = 106;

  private static final int LAYOUT_FRAGTOPICSTOCKARTICLETAB = 107;

  private static final int LAYOUT_FRAGTOPICSTOCKCOMMENT = 108;

  private static final int LAYOUT_FRAGTOPICSTOCKDEEP = 109;

  /**
   * (110 - 1) / 50 = 109 / 50 = 2. The third block holds the largest share of array-built layouts,
   * eight of the 23, all between 137 and 149.
   */
  private static final int LAYOUT_FRAGMENTCHOOSEDEPTHDATAWEBVIEW = 110;

  private static final int LAYOUT_FRAGMENTPROFILELIVELIST = 111;

  private static final int LAYOUT_FRAGMENTPROFILESEARCHARTICLES = 112;

  private static final int LAYOUT_FRAGMENTPROFILESHARELIST = 113;

  private static final int LAYOUT_FRGCIRCLELIST = 114;

  private static final int LAYOUT_FRGFOLLOWUSERLIST = 115;

  private static final int LAYOUT_FRGTOPICSTOCKVIEW = 116;

  private static final int LAYOUT_ITEMCHOOSEMINESTOCKPOSITION = 117;

  private static final int LAYOUT_ITEMCONTAINERTARGETSTOCK = 118;

  private static final int LAYOUT_ITEMDRAFTRICH = 119;

  /**
   * (120 - 1) / 50 = 2. Local numbers are only ever compared, never used as array indexes, so a
   * gap or reordering cannot cause an out-of-range access; a mismatch only shows up as a null
   * binding.
   */
  private static final int LAYOUT_ITEMEDITTOOL = 120;

  private static final int LAYOUT_ITEMMINESTOCKPOSITION = 121;

  private static final int LAYOUT_ITEMSHAREMINESTOCKPOSITION = 122;

  private static final int LAYOUT_ITEMSTOCKCHOOSELATEST = 123;

  private static final int LAYOUT_ITEMTOPICSTOCKMINIAVATAR = 124;

  private static final int LAYOUT_ITEMTOPICVOTEACTION = 125;

  private static final int LAYOUT_ITEMVIEWTOPICSOURCETAIL = 126;

  private static final int LAYOUT_LONGEDITBAR = 127;

  private static final int LAYOUT_MARKETACTIVITYALLHOTSTOCKGROUP = 128;

  private static final int LAYOUT_MARKETACTIVITYLBSTOCKGROUP = 129;

  /**
   * (130 - 1) / 50 = 129 / 50 = 2, third helper.
   */
  private static final int LAYOUT_MARKETITEMHOTSTOCKGROUP = 130;

  private static final int LAYOUT_MODULECOMMENTMULTIPOSITIONPAGE = 131;

  private static final int LAYOUT_MODULECOMMENTPOSITIONPAGE = 132;

  private static final int LAYOUT_MODULECOMMENTSINGLEPOSITIONPAGE = 133;

  private static final int LAYOUT_NEWSFRAGMENTDYNAMICNEWSSUB7X24 = 134;

  private static final int LAYOUT_NEWSFRAGMENTDYNAMICNEWSSUBHOTRANK = 135;

  private static final int LAYOUT_RICHEDITKEYBOARD = 136;

  private static final int LAYOUT_VIEWCOMMENTDETAILLISTHEADER = 137;

  private static final int LAYOUT_VIEWCONTAINERINDUSTRIALCHAIN = 138;

  private static final int LAYOUT_VIEWCONTAINERSHARELIST = 139;

  /**
   * (140 - 1) / 50 = 2. Numbers 140 to 144 are array-built layouts, so each has a second case in
   * the array overload besides its case in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWDRAGGABLESIMPLEIMAGE = 140;

  private static final int LAYOUT_VIEWESSAYARTICLE = 141;

  private static final int LAYOUT_VIEWFOLLOWUSERHEADER = 142;

  private static final int LAYOUT_VIEWFOLLOWEDUSERCONTAINER = 143;

  private static final int LAYOUT_VIEWFOLLOWEDUSERITEM = 144;

  private static final int LAYOUT_VIEWPROFILELIVEITEM = 145;

  private static final int LAYOUT_VIEWSHARECARDPROFILE = 146;

  private static final int LAYOUT_VIEWTOPICCOPYRIGHTNOTE = 147;

  private static final int LAYOUT_VIEWTOPICITEMSTOCKTREND = 148;

  private static final int LAYOUT_VIEWTOPICSTOCKKLINE = 149;

  /**
   * 150 closes the third block: (150 - 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_VIEWTOPICSTOCKKLINECONDITIONWINDOW = 150;

  /**
   * 151 opens the fourth and last block: (151 - 1) / 50 = 150 / 50 = 3, handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWTOPICVOTE = 151;

  private static final int LAYOUT_VIEWTOPICVOTEACTION = 152;

  /**
   * 153 is the highest number, giving (153 - 1) / 50 = 152 / 50 = 3. getDataBinder's switch stops
   * at case 3, so a layout numbered 201 or above would give bucket 4, match no case and return
   * null until a fifth helper and a case 4 are added.
   */
  private static final int LAYOUT_VITEMTOPICSTOCKTALENTVIEW = 153;

  /**
   * Maps an R.layout resource id to its local number from 1 to 153. The initial capacity of 153
   * equals the number of puts below, so the table is sized once. Both getDataBinder overloads read
   * it first, and a resource id from another module misses and yields 0, which they answer with
   * null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(153);

  static {
    // Key is the resource id, value the local number. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts does not matter for lookup; putting
    // the same key twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bar_code_login_auth, LAYOUT_ACTBARCODELOGINAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_container_hashtag_list, LAYOUT_ACTCONTAINERHASHTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_container_hashtag_search, LAYOUT_ACTCONTAINERHASHTAGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_draft_rich, LAYOUT_ACTDRAFTRICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_follow_user, LAYOUT_ACTFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_follow_user_list, LAYOUT_ACTFOLLOWUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_long_article_all_reward_user, LAYOUT_ACTLONGARTICLEALLREWARDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_profile_persona, LAYOUT_ACTPROFILEPERSONA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_topic_article_new_detail, LAYOUT_ACTTOPICARTICLENEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_topic_stock_detail, LAYOUT_ACTTOPICSTOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_user_search, LAYOUT_ACTUSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_account, LAYOUT_ACTIVITYCONTAINERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_hashtag, LAYOUT_ACTIVITYCONTAINERHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_solicit_article, LAYOUT_ACTIVITYCONTAINERSOLICITARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_search, LAYOUT_ACTIVITYPROFILESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rich_edit, LAYOUT_ACTIVITYRICHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_collection, LAYOUT_ACTIVITYTOPICCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_collection_list, LAYOUT_ACTIVITYTOPICCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_news_stock_dialog_parent, LAYOUT_CARDNEWSSTOCKDIALOGPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coment_topic_artilce_new_tab, LAYOUT_COMENTTOPICARTILCENEWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_activity_profile_medal, LAYOUT_COMMENTACTIVITYPROFILEMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_activity_share_list_detail, LAYOUT_COMMENTACTIVITYSHARELISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_activity_share_list_followers, LAYOUT_COMMENTACTIVITYSHARELISTFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_activity_share_list_setting, LAYOUT_COMMENTACTIVITYSHARELISTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_activity_stock_financial_data_choose, LAYOUT_COMMENTACTIVITYSTOCKFINANCIALDATACHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_chat_wiki_load_error, LAYOUT_COMMENTCHATWIKILOADERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_container_event_expand_view, LAYOUT_COMMENTCONTAINEREVENTEXPANDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_container_event_item_view, LAYOUT_COMMENTCONTAINEREVENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_chart_gpt, LAYOUT_COMMENTDIALOGCHARTGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_chart_gpt_answer, LAYOUT_COMMENTDIALOGCHARTGPTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_chart_gpt_answer_relative, LAYOUT_COMMENTDIALOGCHARTGPTANSWERRELATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_chart_gpt_question, LAYOUT_COMMENTDIALOGCHARTGPTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_chart_gpt_template, LAYOUT_COMMENTDIALOGCHARTGPTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_chart_gpt_waiting, LAYOUT_COMMENTDIALOGCHARTGPTWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_chat_gpt_web, LAYOUT_COMMENTDIALOGCHATGPTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_chatgpt_invitecode, LAYOUT_COMMENTDIALOGCHATGPTINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_fold_list, LAYOUT_COMMENTDIALOGFOLDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_profile_badge_share, LAYOUT_COMMENTDIALOGPROFILEBADGESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dolphin_post_item_view, LAYOUT_COMMENTDOLPHINPOSTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dolphin_tag_view, LAYOUT_COMMENTDOLPHINTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fold_button_view, LAYOUT_COMMENTFOLDBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fold_list_dialog_item, LAYOUT_COMMENTFOLDLISTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fold_tip_view, LAYOUT_COMMENTFOLDTIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_follow_user_list, LAYOUT_COMMENTFOLLOWUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fragment_like_users, LAYOUT_COMMENTFRAGMENTLIKEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fragment_share_list_detail_comment, LAYOUT_COMMENTFRAGMENTSHARELISTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fragment_share_list_detail_log, LAYOUT_COMMENTFRAGMENTSHARELISTDETAILLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fragment_share_list_detail_stock, LAYOUT_COMMENTFRAGMENTSHARELISTDETAILSTOCK);
    // Last entry of the first block (local number 50); the put below starts the second block,
    // though the table itself does not care about blocks, only the helpers do.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_hot_event_box_bottom_view, LAYOUT_COMMENTHOTEVENTBOXBOTTOMVIEW);
    // First entry mapped to 51, the start of the numbers handled by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_hot_event_box_header_view, LAYOUT_COMMENTHOTEVENTBOXHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_badge_row_view, LAYOUT_COMMENTITEMBADGEROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_profile_my_badges, LAYOUT_COMMENTITEMPROFILEMYBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_profile_wear_badges, LAYOUT_COMMENTITEMPROFILEWEARBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_bottom_longport_place_view, LAYOUT_COMMENTLISTBOTTOMLONGPORTPLACEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_bottom_place_view, LAYOUT_COMMENTLISTBOTTOMPLACEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_portai_summary_pop, LAYOUT_COMMENTPORTAISUMMARYPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_profile_badge_dialog, LAYOUT_COMMENTPROFILEBADGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_profile_badge_dialog_content_normal, LAYOUT_COMMENTPROFILEBADGEDIALOGCONTENTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_profile_badge_new_dialog, LAYOUT_COMMENTPROFILEBADGENEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_profile_follow_recommend_item_view, LAYOUT_COMMENTPROFILEFOLLOWRECOMMENDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_profile_medal_setting, LAYOUT_COMMENTPROFILEMEDALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_profile_praise_and_collect, LAYOUT_COMMENTPROFILEPRAISEANDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_profile_stock_item, LAYOUT_COMMENTPROFILESTOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_profile_wear_badge_item_view, LAYOUT_COMMENTPROFILEWEARBADGEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_stock_commentator_dialog, LAYOUT_COMMENTSTOCKCOMMENTATORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_stock_commentator_item, LAYOUT_COMMENTSTOCKCOMMENTATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_stock_commentator_view, LAYOUT_COMMENTSTOCKCOMMENTATORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_stock_declare_rate_activity_join, LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_stock_declare_rate_activity_no_join, LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYNOJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_stock_declare_rate_activity_result_join, LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYRESULTJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_stock_declare_rate_activity_result_nojoin, LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYRESULTNOJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_stock_master_item_view, LAYOUT_COMMENTSTOCKMASTERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_stock_master_view, LAYOUT_COMMENTSTOCKMASTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_topic_article_smart_refresh, LAYOUT_COMMENTTOPICARTICLESMARTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_topic_artilce_filter_choose, LAYOUT_COMMENTTOPICARTILCEFILTERCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_topic_attachments, LAYOUT_COMMENTTOPICATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_topic_share_head_longport_view, LAYOUT_COMMENTTOPICSHAREHEADLONGPORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_topic_trend_filter_choose, LAYOUT_COMMENTTOPICTRENDFILTERCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_view_history_activity, LAYOUT_COMMENTVIEWHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_view_hot_event_container, LAYOUT_COMMENTVIEWHOTEVENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_share_ipo_subscription, LAYOUT_COMMONITEMSHAREIPOSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_share_ipo_subscription_ing, LAYOUT_COMMONITEMSHAREIPOSUBSCRIPTIONING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_share_ipo_subscription_success, LAYOUT_COMMONITEMSHAREIPOSUBSCRIPTIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_card_ipo, LAYOUT_DIALOGSHARECARDIPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_card_profile, LAYOUT_DIALOGSHARECARDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_card_third, LAYOUT_DIALOGSHARECARDTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_card_trend, LAYOUT_DIALOGSHARECARDTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_common_account_list, LAYOUT_FRAGCOMMONACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_common_article_list, LAYOUT_FRAGCOMMONARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_common_comment_list, LAYOUT_FRAGCOMMONCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_common_container_list, LAYOUT_FRAGCOMMONCONTAINERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_common_container_solicit_article_list, LAYOUT_FRAGCOMMONCONTAINERSOLICITARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_common_stock_view, LAYOUT_FRAGCOMMONSTOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_container_hash_tag_find_list, LAYOUT_FRAGCONTAINERHASHTAGFINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_container_hash_tag_my_list, LAYOUT_FRAGCONTAINERHASHTAGMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_profile_activity, LAYOUT_FRAGPROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_profile_course, LAYOUT_FRAGPROFILECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_stock_choose_position_list, LAYOUT_FRAGSTOCKCHOOSEPOSITIONLIST);
    // Maps to 100, the final number of the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_stock_current_position, LAYOUT_FRAGSTOCKCURRENTPOSITION);
    // Maps to 101, the first number handled by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_stock_position, LAYOUT_FRAGSTOCKPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_stock_position_list, LAYOUT_FRAGSTOCKPOSITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_topic_article_new_detail, LAYOUT_FRAGTOPICARTICLENEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_topic_article_new_detail_top_header, LAYOUT_FRAGTOPICARTICLENEWDETAILTOPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_topic_concept_comment, LAYOUT_FRAGTOPICCONCEPTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_topic_stock_article, LAYOUT_FRAGTOPICSTOCKARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_topic_stock_article_tab, LAYOUT_FRAGTOPICSTOCKARTICLETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_topic_stock_comment, LAYOUT_FRAGTOPICSTOCKCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_topic_stock_deep, LAYOUT_FRAGTOPICSTOCKDEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_depth_data_webview, LAYOUT_FRAGMENTCHOOSEDEPTHDATAWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_live_list, LAYOUT_FRAGMENTPROFILELIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_search_articles, LAYOUT_FRAGMENTPROFILESEARCHARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_share_list, LAYOUT_FRAGMENTPROFILESHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_circle_list, LAYOUT_FRGCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_follow_user_list, LAYOUT_FRGFOLLOWUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_topic_stock_view, LAYOUT_FRGTOPICSTOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_mine_stock_position, LAYOUT_ITEMCHOOSEMINESTOCKPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_target_stock, LAYOUT_ITEMCONTAINERTARGETSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draft_rich, LAYOUT_ITEMDRAFTRICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_tool, LAYOUT_ITEMEDITTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_stock_position, LAYOUT_ITEMMINESTOCKPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_mine_stock_position, LAYOUT_ITEMSHAREMINESTOCKPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_choose_latest, LAYOUT_ITEMSTOCKCHOOSELATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_stock_mini_avatar, LAYOUT_ITEMTOPICSTOCKMINIAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_vote_action, LAYOUT_ITEMTOPICVOTEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_topic_source_tail, LAYOUT_ITEMVIEWTOPICSOURCETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_edit_bar, LAYOUT_LONGEDITBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_all_hot_stock_group, LAYOUT_MARKETACTIVITYALLHOTSTOCKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_lb_stock_group, LAYOUT_MARKETACTIVITYLBSTOCKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_item_hot_stock_group, LAYOUT_MARKETITEMHOTSTOCKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_comment_multi_position_page, LAYOUT_MODULECOMMENTMULTIPOSITIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_comment_position_page, LAYOUT_MODULECOMMENTPOSITIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_comment_single_position_page, LAYOUT_MODULECOMMENTSINGLEPOSITIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment_dynamic_news_sub_7x24, LAYOUT_NEWSFRAGMENTDYNAMICNEWSSUB7X24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment_dynamic_news_sub_hot_rank, LAYOUT_NEWSFRAGMENTDYNAMICNEWSSUBHOTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_edit_key_board, LAYOUT_RICHEDITKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment_detail_list_header, LAYOUT_VIEWCOMMENTDETAILLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_container_industrial_chain, LAYOUT_VIEWCONTAINERINDUSTRIALCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_container_share_list, LAYOUT_VIEWCONTAINERSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_draggable_simple_image, LAYOUT_VIEWDRAGGABLESIMPLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_essay_article, LAYOUT_VIEWESSAYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_follow_user_header, LAYOUT_VIEWFOLLOWUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_followed_user_container, LAYOUT_VIEWFOLLOWEDUSERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_followed_user_item, LAYOUT_VIEWFOLLOWEDUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_live_item, LAYOUT_VIEWPROFILELIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_card_profile, LAYOUT_VIEWSHARECARDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_topic_copyright_note, LAYOUT_VIEWTOPICCOPYRIGHTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_topic_item_stock_trend, LAYOUT_VIEWTOPICITEMSTOCKTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_topic_stock_k_line, LAYOUT_VIEWTOPICSTOCKKLINE);
    // Maps to 150, the final number of the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_topic_stock_kline_condition_window, LAYOUT_VIEWTOPICSTOCKKLINECONDITIONWINDOW);
    // Maps to 151, the first of the three numbers handled by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_topic_vote, LAYOUT_VIEWTOPICVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_topic_vote_action, LAYOUT_VIEWTOPICVOTEACTION);
    // Final put; after it the table holds 153 entries, matching its initial capacity and the
    // highest local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vitem_topic_stock_talent_view, LAYOUT_VITEMTOPICSTOCKTALENTVIEW);
  }

  /**
   * Returns the mappers of the other modules whose layouts this module can reach, so that layout
   * ids this class answers with null or 0 can still be resolved. The data binding library's merged
   * mapper asks each registered mapper in turn and uses the first non-null result. Every call
   * builds a fresh list and fresh mapper instances; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 20 matches the twenty add calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    // The androidx base adapters mapper comes first; the rest are other library and app modules,
    // each reached through its own DataBinderMapperImpl class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.qrcode.zxing.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.ll.chart.DataBinderMapperImpl());
    // The entries from here on name this program's own modules; each one supplies the layouts of
    // its module in the same way this class supplies this module's layouts.
    result.add(new com.melritec.android.libui.DataBinderMapperImpl());
    result.add(new com.melritec.android.mdaccount.export.DataBinderMapperImpl());
    result.add(new com.melritec.android.mdcomment.export.DataBinderMapperImpl());
    result.add(new com.melritec.android.mdmarket.export.DataBinderMapperImpl());
    result.add(new com.melritec.android.mdnews.export.DataBinderMapperImpl());
    result.add(new com.melritec.common.DataBinderMapperImpl());
    result.add(new com.melritec.core.DataBinderMapperImpl());
    result.add(new com.melritec.crop.DataBinderMapperImpl());
    result.add(new com.melritec.libshare.DataBinderMapperImpl());
    result.add(new com.melritec.performance.DataBinderMapperImpl());
    result.add(new com.melritec.qiyu.DataBinderMapperImpl());
    result.add(new com.melritec.watchlist.export.DataBinderMapperImpl());
    result.add(new global.melritec.libpierui.DataBinderMapperImpl());
    // Twentieth and last entry; adding a dependency module means adding its mapper here and
    // raising the list capacity to keep it exact.
    result.add(new wendu.dsbridge.DataBinderMapperImpl());
    // The list is mutable and owned by the caller; changes to it do not affect later calls, which
    // build a new one.
    return result;
  }

  /**
   * Turns a binding variable id into its name using BrIdNameMap. Only ids 0 to 15 have names; any
   * other id, negative or too large, comes back as null because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The null start is overwritten on the next line; the result is whatever the map holds for
    // localId.
    String tmpBrId = null;
    // Touching brIdNames initializes BrIdNameMap on first use, so the sixteen names are only built
    // when a caller first asks for one. Example: localId 15 gives "vm", localId 16 gives null.
    tmpBrId = BrIdNameMap.brIdNames.get(localId);
    // May be null; callers must handle an unnamed id.
    return tmpBrId;
  }

  /**
   * Builds the binding for one inflated root view. The R.layout id is turned into a local number;
   * if the layout belongs to this module, the root's tag must be non-null, and the number picks
   * one of four helpers in blocks of fifty, where the tag is checked against the single accepted
   * string before the binding class is constructed. Layout ids from other modules return null
   * without touching the view, so a merged mapper can try the next one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not in the table yields 0, since SparseIntArray.get returns 0 on a miss; every
    // real local number is at least 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts of this module go further. For those, a null view would fail with
    // NullPointerException at getTag, while an unknown layout id never reads the view.
    if(localizedLayoutId > 0) {
      // The tag carries the layout's name; the helpers compare it with the one string they accept
      // for the matched layout.
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a layout, so a RuntimeException is thrown here
      // rather than returning null, which would let the lookup move on to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks a block of fifty: local number 1 gives 0 / 50 = 0, 50 gives 49 / 50
      // = 0, 51 gives 50 / 50 = 1, 101 gives 2 and 153 gives 152 / 50 = 3. Subtracting 1 first
      // makes each block start at a multiple of fifty plus one, which matches how the helpers
      // group their cases.
      final int targetTag = (localizedLayoutId - 1) / 50;
      // Splitting the cases across four helpers keeps each switch to at most fifty cases; with
      // numbers up to 153 only buckets 0 to 3 can occur, so the missing default never triggers for
      // the current table.
      switch(targetTag) {
        // Local numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local numbers 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local numbers 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local numbers 151 to 153.
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids from other modules, and for any local number whose bucket has no case
    // here.
    return null;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case accepts exactly one tag string, of the
   * form "layout/" plus the layout name plus "_0", and throws IllegalArgumentException for any
   * other tag; so a known layout either yields its binding or an exception, never a silent null.
   * The tag is already known to be non-null when getDataBinder calls this.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The switch is on the local number, not the resource id, so the cases stay in the dense range
    // 1 to 50.
    switch(localizedLayoutId) {
      // Each case follows the same shape: compare the tag, construct the binding class from the
      // component and the root view, otherwise throw. The throw ends the case, so there is no
      // fall-through to the next layout.
      case  LAYOUT_ACTBARCODELOGINAUTH: {
        // Calling equals on the string literal rather than on the tag means a non-String tag just
        // fails the comparison instead of throwing; a tag object that merely prints as the right
        // text is still rejected.
        if ("layout/act_bar_code_login_auth_0".equals(tag)) {
          return new ActBarCodeLoginAuthBindingImpl(bindingComponent, view);
        }
        // The message names the layout and appends the received tag through string concatenation,
        // so a mismatch shows both the expected layout and what the root actually carried.
        throw new IllegalArgumentException("The tag for act_bar_code_login_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCONTAINERHASHTAGLIST: {
        if ("layout/act_container_hashtag_list_0".equals(tag)) {
          return new ActContainerHashtagListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_container_hashtag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCONTAINERHASHTAGSEARCH: {
        if ("layout/act_container_hashtag_search_0".equals(tag)) {
          return new ActContainerHashtagSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_container_hashtag_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDRAFTRICH: {
        if ("layout/act_draft_rich_0".equals(tag)) {
          return new ActDraftRichBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_draft_rich is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFOLLOWUSER: {
        if ("layout/act_follow_user_0".equals(tag)) {
          return new ActFollowUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_follow_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFOLLOWUSERLIST: {
        if ("layout/act_follow_user_list_0".equals(tag)) {
          return new ActFollowUserListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_follow_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLONGARTICLEALLREWARDUSER: {
        if ("layout/act_long_article_all_reward_user_0".equals(tag)) {
          return new ActLongArticleAllRewardUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_long_article_all_reward_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPROFILEPERSONA: {
        if ("layout/act_profile_persona_0".equals(tag)) {
          return new ActProfilePersonaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_profile_persona is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTOPICARTICLENEWDETAIL: {
        if ("layout/act_topic_article_new_detail_0".equals(tag)) {
          return new ActTopicArticleNewDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_topic_article_new_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTOPICSTOCKDETAIL: {
        if ("layout/act_topic_stock_detail_0".equals(tag)) {
          return new ActTopicStockDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_topic_stock_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTUSERSEARCH: {
        if ("layout/act_user_search_0".equals(tag)) {
          return new ActUserSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_user_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTAINERACCOUNT: {
        if ("layout/activity_container_account_0".equals(tag)) {
          return new ActivityContainerAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_container_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTAINERHASHTAG: {
        if ("layout/activity_container_hashtag_0".equals(tag)) {
          return new ActivityContainerHashtagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_container_hashtag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTAINERSOLICITARTICLE: {
        if ("layout/activity_container_solicit_article_0".equals(tag)) {
          return new ActivityContainerSolicitArticleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_container_solicit_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILESEARCH: {
        if ("layout/activity_profile_search_0".equals(tag)) {
          return new ActivityProfileSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRICHEDIT: {
        if ("layout/activity_rich_edit_0".equals(tag)) {
          return new ActivityRichEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rich_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICCOLLECTION: {
        if ("layout/activity_topic_collection_0".equals(tag)) {
          return new ActivityTopicCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICCOLLECTIONLIST: {
        if ("layout/activity_topic_collection_list_0".equals(tag)) {
          return new ActivityTopicCollectionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_collection_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDNEWSSTOCKDIALOGPARENT: {
        if ("layout/card_news_stock_dialog_parent_0".equals(tag)) {
          return new CardNewsStockDialogParentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_news_stock_dialog_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_COMENTTOPICARTILCENEWTAB: {
        if ("layout/coment_topic_artilce_new_tab_0".equals(tag)) {
          return new ComentTopicArtilceNewTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coment_topic_artilce_new_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTACTIVITYPROFILEMEDAL: {
        if ("layout/comment_activity_profile_medal_0".equals(tag)) {
          return new CommentActivityProfileMedalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_activity_profile_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTACTIVITYSHARELISTDETAIL: {
        if ("layout/comment_activity_share_list_detail_0".equals(tag)) {
          return new CommentActivityShareListDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_activity_share_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTACTIVITYSHARELISTFOLLOWERS: {
        if ("layout/comment_activity_share_list_followers_0".equals(tag)) {
          return new CommentActivityShareListFollowersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_activity_share_list_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTACTIVITYSHARELISTSETTING: {
        if ("layout/comment_activity_share_list_setting_0".equals(tag)) {
          return new CommentActivityShareListSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_activity_share_list_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTACTIVITYSTOCKFINANCIALDATACHOOSE: {
        if ("layout/comment_activity_stock_financial_data_choose_0".equals(tag)) {
          return new CommentActivityStockFinancialDataChooseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_activity_stock_financial_data_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTCHATWIKILOADERROR: {
        if ("layout/comment_chat_wiki_load_error_0".equals(tag)) {
          return new CommentChatWikiLoadErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_chat_wiki_load_error is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTCONTAINEREVENTEXPANDVIEW: {
        if ("layout/comment_container_event_expand_view_0".equals(tag)) {
          // This binding class is built from a View array, so the single root is wrapped in a
          // one-element array here; the array overload of getDataBinder constructs the same class
          // from every root it is given.
          return new CommentContainerEventExpandViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_container_event_expand_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTCONTAINEREVENTITEMVIEW: {
        if ("layout/comment_container_event_item_view_0".equals(tag)) {
          return new CommentContainerEventItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_container_event_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGCHARTGPT: {
        if ("layout/comment_dialog_chart_gpt_0".equals(tag)) {
          return new CommentDialogChartGptBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_chart_gpt is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGCHARTGPTANSWER: {
        if ("layout/comment_dialog_chart_gpt_answer_0".equals(tag)) {
          return new CommentDialogChartGptAnswerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_chart_gpt_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGCHARTGPTANSWERRELATIVE: {
        if ("layout/comment_dialog_chart_gpt_answer_relative_0".equals(tag)) {
          return new CommentDialogChartGptAnswerRelativeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_chart_gpt_answer_relative is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGCHARTGPTQUESTION: {
        if ("layout/comment_dialog_chart_gpt_question_0".equals(tag)) {
          return new CommentDialogChartGptQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_chart_gpt_question is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGCHARTGPTTEMPLATE: {
        if ("layout/comment_dialog_chart_gpt_template_0".equals(tag)) {
          return new CommentDialogChartGptTemplateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_chart_gpt_template is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGCHARTGPTWAITING: {
        if ("layout/comment_dialog_chart_gpt_waiting_0".equals(tag)) {
          return new CommentDialogChartGptWaitingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_chart_gpt_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGCHATGPTWEB: {
        if ("layout/comment_dialog_chat_gpt_web_0".equals(tag)) {
          return new CommentDialogChatGptWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_chat_gpt_web is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGCHATGPTINVITECODE: {
        if ("layout/comment_dialog_chatgpt_invitecode_0".equals(tag)) {
          return new CommentDialogChatgptInvitecodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_chatgpt_invitecode is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGFOLDLIST: {
        if ("layout/comment_dialog_fold_list_0".equals(tag)) {
          return new CommentDialogFoldListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_fold_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGPROFILEBADGESHARE: {
        if ("layout/comment_dialog_profile_badge_share_0".equals(tag)) {
          return new CommentDialogProfileBadgeShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_profile_badge_share is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDOLPHINPOSTITEMVIEW: {
        if ("layout/comment_dolphin_post_item_view_0".equals(tag)) {
          // Another array-built layout: the one root becomes a one-element array, and the same tag
          // string is also accepted by the matching case in the array overload.
          return new CommentDolphinPostItemViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_dolphin_post_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDOLPHINTAGVIEW: {
        if ("layout/comment_dolphin_tag_view_0".equals(tag)) {
          return new CommentDolphinTagViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dolphin_tag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTFOLDBUTTONVIEW: {
        if ("layout/comment_fold_button_view_0".equals(tag)) {
          // Array-built: wrapped as new View[]{view}, length 1. Changing this layout to be built
          // from a single View would mean changing both this case and its counterpart in the array
          // overload.
          return new CommentFoldButtonViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_fold_button_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTFOLDLISTDIALOGITEM: {
        if ("layout/comment_fold_list_dialog_item_0".equals(tag)) {
          // Array-built, like the three earlier cases of this helper that wrap the root; it is the
          // fourth and last of those in the first block.
          return new CommentFoldListDialogItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_fold_list_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTFOLDTIPVIEW: {
        if ("layout/comment_fold_tip_view_0".equals(tag)) {
          return new CommentFoldTipViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_fold_tip_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTFOLLOWUSERLIST: {
        if ("layout/comment_follow_user_list_0".equals(tag)) {
          return new CommentFollowUserListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_follow_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTFRAGMENTLIKEUSERS: {
        if ("layout/comment_fragment_like_users_0".equals(tag)) {
          return new CommentFragmentLikeUsersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_fragment_like_users is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTFRAGMENTSHARELISTDETAILCOMMENT: {
        if ("layout/comment_fragment_share_list_detail_comment_0".equals(tag)) {
          return new CommentFragmentShareListDetailCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_fragment_share_list_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTFRAGMENTSHARELISTDETAILLOG: {
        if ("layout/comment_fragment_share_list_detail_log_0".equals(tag)) {
          return new CommentFragmentShareListDetailLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_fragment_share_list_detail_log is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTFRAGMENTSHARELISTDETAILSTOCK: {
        if ("layout/comment_fragment_share_list_detail_stock_0".equals(tag)) {
          return new CommentFragmentShareListDetailStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_fragment_share_list_detail_stock is invalid. Received: " + tag);
      }
      // Local number 50, the final case of this helper; number 51 is handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_COMMENTHOTEVENTBOXBOTTOMVIEW: {
        if ("layout/comment_hot_event_box_bottom_view_0".equals(tag)) {
          return new CommentHotEventBoxBottomViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_hot_event_box_bottom_view is invalid. Received: " + tag);
      }
    }
    // Reached only if getDataBinder sends a number from 1 to 50 with no case above; every such
    // number currently has one, so this return is a fallback.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 100, with the same tag-or-throw rule as
   * internalGetViewDataBinding0. Nine of these fifty layouts are built from a View array, the most
   * of any helper.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Only numbers 51 to 100 reach this switch, because getDataBinder sends here just those with
    // (number - 1) / 50 = 1.
    switch(localizedLayoutId) {
      // Local number 51, the first case of the second block.
      case  LAYOUT_COMMENTHOTEVENTBOXHEADERVIEW: {
        if ("layout/comment_hot_event_box_header_view_0".equals(tag)) {
          return new CommentHotEventBoxHeaderViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_hot_event_box_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTITEMBADGEROWVIEW: {
        if ("layout/comment_item_badge_row_view_0".equals(tag)) {
          return new CommentItemBadgeRowViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_item_badge_row_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTITEMPROFILEMYBADGES: {
        if ("layout/comment_item_profile_my_badges_0".equals(tag)) {
          // Array-built: the single root is wrapped in a one-element array, while the array
          // overload passes all roots for this same layout after checking only the first one's
          // tag.
          return new CommentItemProfileMyBadgesBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_item_profile_my_badges is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTITEMPROFILEWEARBADGES: {
        if ("layout/comment_item_profile_wear_badges_0".equals(tag)) {
          return new CommentItemProfileWearBadgesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_item_profile_wear_badges is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTLISTBOTTOMLONGPORTPLACEVIEW: {
        if ("layout/comment_list_bottom_longport_place_view_0".equals(tag)) {
          // Array-built layout; its array-overload counterpart accepts the same tag string, so
          // both paths must change together if the tag or class changes.
          return new CommentListBottomLongportPlaceViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_list_bottom_longport_place_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTLISTBOTTOMPLACEVIEW: {
        if ("layout/comment_list_bottom_place_view_0".equals(tag)) {
          // Array-built: one root becomes View[] of length 1.
          return new CommentListBottomPlaceViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_list_bottom_place_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPORTAISUMMARYPOP: {
        if ("layout/comment_portai_summary_pop_0".equals(tag)) {
          return new CommentPortaiSummaryPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_portai_summary_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPROFILEBADGEDIALOG: {
        if ("layout/comment_profile_badge_dialog_0".equals(tag)) {
          return new CommentProfileBadgeDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_profile_badge_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPROFILEBADGEDIALOGCONTENTNORMAL: {
        if ("layout/comment_profile_badge_dialog_content_normal_0".equals(tag)) {
          return new CommentProfileBadgeDialogContentNormalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_profile_badge_dialog_content_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPROFILEBADGENEWDIALOG: {
        if ("layout/comment_profile_badge_new_dialog_0".equals(tag)) {
          return new CommentProfileBadgeNewDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_profile_badge_new_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPROFILEFOLLOWRECOMMENDITEMVIEW: {
        if ("layout/comment_profile_follow_recommend_item_view_0".equals(tag)) {
          // Array-built: the one-element array gives the binding the same constructor argument
          // type it receives from the array overload.
          return new CommentProfileFollowRecommendItemViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_profile_follow_recommend_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPROFILEMEDALSETTING: {
        if ("layout/comment_profile_medal_setting_0".equals(tag)) {
          return new CommentProfileMedalSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_profile_medal_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPROFILEPRAISEANDCOLLECT: {
        if ("layout/comment_profile_praise_and_collect_0".equals(tag)) {
          return new CommentProfilePraiseAndCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_profile_praise_and_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPROFILESTOCKITEM: {
        if ("layout/comment_profile_stock_item_0".equals(tag)) {
          return new CommentProfileStockItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_profile_stock_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTPROFILEWEARBADGEITEMVIEW: {
        if ("layout/comment_profile_wear_badge_item_view_0".equals(tag)) {
          return new CommentProfileWearBadgeItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_profile_wear_badge_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSTOCKCOMMENTATORDIALOG: {
        if ("layout/comment_stock_commentator_dialog_0".equals(tag)) {
          return new CommentStockCommentatorDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_stock_commentator_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSTOCKCOMMENTATORITEM: {
        if ("layout/comment_stock_commentator_item_0".equals(tag)) {
          return new CommentStockCommentatorItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_stock_commentator_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSTOCKCOMMENTATORVIEW: {
        if ("layout/comment_stock_commentator_view_0".equals(tag)) {
          // Array-built layout; the matching case in the array overload uses the identical tag
          // string.
          return new CommentStockCommentatorViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_stock_commentator_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYJOIN: {
        if ("layout/comment_stock_declare_rate_activity_join_0".equals(tag)) {
          return new CommentStockDeclareRateActivityJoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_stock_declare_rate_activity_join is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYNOJOIN: {
        if ("layout/comment_stock_declare_rate_activity_no_join_0".equals(tag)) {
          return new CommentStockDeclareRateActivityNoJoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_stock_declare_rate_activity_no_join is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYRESULTJOIN: {
        if ("layout/comment_stock_declare_rate_activity_result_join_0".equals(tag)) {
          return new CommentStockDeclareRateActivityResultJoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_stock_declare_rate_activity_result_join is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSTOCKDECLARERATEACTIVITYRESULTNOJOIN: {
        if ("layout/comment_stock_declare_rate_activity_result_nojoin_0".equals(tag)) {
          return new CommentStockDeclareRateActivityResultNojoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_stock_declare_rate_activity_result_nojoin is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSTOCKMASTERITEMVIEW: {
        if ("layout/comment_stock_master_item_view_0".equals(tag)) {
          return new CommentStockMasterItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_stock_master_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSTOCKMASTERVIEW: {
        if ("layout/comment_stock_master_view_0".equals(tag)) {
          // Array-built: wrapped as a one-element array.
          return new CommentStockMasterViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_stock_master_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTTOPICARTICLESMARTREFRESH: {
        if ("layout/comment_topic_article_smart_refresh_0".equals(tag)) {
          // Array-built: wrapped as a one-element array, with a second case for this layout in the
          // array overload.
          return new CommentTopicArticleSmartRefreshBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_topic_article_smart_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTTOPICARTILCEFILTERCHOOSE: {
        if ("layout/comment_topic_artilce_filter_choose_0".equals(tag)) {
          return new CommentTopicArtilceFilterChooseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_topic_artilce_filter_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTTOPICATTACHMENTS: {
        if ("layout/comment_topic_attachments_0".equals(tag)) {
          return new CommentTopicAttachmentsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_topic_attachments is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTTOPICSHAREHEADLONGPORTVIEW: {
        if ("layout/comment_topic_share_head_longport_view_0".equals(tag)) {
          // Array-built: the root is wrapped in an array of length 1.
          return new CommentTopicShareHeadLongportViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_topic_share_head_longport_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTTOPICTRENDFILTERCHOOSE: {
        if ("layout/comment_topic_trend_filter_choose_0".equals(tag)) {
          return new CommentTopicTrendFilterChooseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_topic_trend_filter_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTVIEWHISTORYACTIVITY: {
        if ("layout/comment_view_history_activity_0".equals(tag)) {
          return new CommentViewHistoryActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_view_history_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTVIEWHOTEVENTCONTAINER: {
        if ("layout/comment_view_hot_event_container_0".equals(tag)) {
          // Array-built, the ninth and last wrapped case of this block.
          return new CommentViewHotEventContainerBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for comment_view_hot_event_container is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONITEMSHAREIPOSUBSCRIPTION: {
        if ("layout/common_item_share_ipo_subscription_0".equals(tag)) {
          return new CommonItemShareIpoSubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_item_share_ipo_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONITEMSHAREIPOSUBSCRIPTIONING: {
        if ("layout/common_item_share_ipo_subscription_ing_0".equals(tag)) {
          return new CommonItemShareIpoSubscriptionIngBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_item_share_ipo_subscription_ing is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONITEMSHAREIPOSUBSCRIPTIONSUCCESS: {
        if ("layout/common_item_share_ipo_subscription_success_0".equals(tag)) {
          return new CommonItemShareIpoSubscriptionSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_item_share_ipo_subscription_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARECARDIPO: {
        if ("layout/dialog_share_card_ipo_0".equals(tag)) {
          return new DialogShareCardIpoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_card_ipo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARECARDPROFILE: {
        if ("layout/dialog_share_card_profile_0".equals(tag)) {
          return new DialogShareCardProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_card_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARECARDTHIRD: {
        if ("layout/dialog_share_card_third_0".equals(tag)) {
          return new DialogShareCardThirdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_card_third is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARECARDTREND: {
        if ("layout/dialog_share_card_trend_0".equals(tag)) {
          return new DialogShareCardTrendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_card_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCOMMONACCOUNTLIST: {
        if ("layout/frag_common_account_list_0".equals(tag)) {
          return new FragCommonAccountListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_common_account_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCOMMONARTICLELIST: {
        if ("layout/frag_common_article_list_0".equals(tag)) {
          return new FragCommonArticleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_common_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCOMMONCOMMENTLIST: {
        if ("layout/frag_common_comment_list_0".equals(tag)) {
          return new FragCommonCommentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_common_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCOMMONCONTAINERLIST: {
        if ("layout/frag_common_container_list_0".equals(tag)) {
          return new FragCommonContainerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_common_container_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCOMMONCONTAINERSOLICITARTICLELIST: {
        if ("layout/frag_common_container_solicit_article_list_0".equals(tag)) {
          return new FragCommonContainerSolicitArticleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_common_container_solicit_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCOMMONSTOCKVIEW: {
        if ("layout/frag_common_stock_view_0".equals(tag)) {
          return new FragCommonStockViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_common_stock_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCONTAINERHASHTAGFINDLIST: {
        if ("layout/frag_container_hash_tag_find_list_0".equals(tag)) {
          return new FragContainerHashTagFindListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_container_hash_tag_find_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCONTAINERHASHTAGMYLIST: {
        if ("layout/frag_container_hash_tag_my_list_0".equals(tag)) {
          return new FragContainerHashTagMyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_container_hash_tag_my_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPROFILEACTIVITY: {
        if ("layout/frag_profile_activity_0".equals(tag)) {
          return new FragProfileActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_profile_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPROFILECOURSE: {
        if ("layout/frag_profile_course_0".equals(tag)) {
          return new FragProfileCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_profile_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSTOCKCHOOSEPOSITIONLIST: {
        if ("layout/frag_stock_choose_position_list_0".equals(tag)) {
          return new FragStockChoosePositionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_stock_choose_position_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSTOCKCURRENTPOSITION: {
        if ("layout/frag_stock_current_position_0".equals(tag)) {
          return new FragStockCurrentPositionBindingImpl(bindingComponent, view);
        }
        // Local number 100, the last case of this helper.
        throw new IllegalArgumentException("The tag for frag_stock_current_position is invalid. Received: " + tag);
      }
    }
    // Fallback for a number from 51 to 100 with no case; each of them currently has one.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 to 150, the third block of fifty, with the same rule:
   * the exact tag yields the binding, any other tag throws IllegalArgumentException.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Reached with (number - 1) / 50 = 2, i.e. numbers 101 to 150 only.
    switch(localizedLayoutId) {
      // Local number 101, the first case of the third block.
      case  LAYOUT_FRAGSTOCKPOSITION: {
        if ("layout/frag_stock_position_0".equals(tag)) {
          return new FragStockPositionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_stock_position is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSTOCKPOSITIONLIST: {
        if ("layout/frag_stock_position_list_0".equals(tag)) {
          return new FragStockPositionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_stock_position_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTOPICARTICLENEWDETAIL: {
        if ("layout/frag_topic_article_new_detail_0".equals(tag)) {
          return new FragTopicArticleNewDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_topic_article_new_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTOPICARTICLENEWDETAILTOPHEADER: {
        if ("layout/frag_topic_article_new_detail_top_header_0".equals(tag)) {
          return new FragTopicArticleNewDetailTopHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_topic_article_new_detail_top_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTOPICCONCEPTCOMMENT: {
        if ("layout/frag_topic_concept_comment_0".equals(tag)) {
          return new FragTopicConceptCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_topic_concept_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTOPICSTOCKARTICLE: {
        if ("layout/frag_topic_stock_article_0".equals(tag)) {
          return new FragTopicStockArticleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_topic_stock_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTOPICSTOCKARTICLETAB: {
        if ("layout/frag_topic_stock_article_tab_0".equals(tag)) {
          return new FragTopicStockArticleTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_topic_stock_article_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTOPICSTOCKCOMMENT: {
        if ("layout/frag_topic_stock_comment_0".equals(tag)) {
          return new FragTopicStockCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_topic_stock_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTOPICSTOCKDEEP: {
        if ("layout/frag_topic_stock_deep_0".equals(tag)) {
          return new FragTopicStockDeepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_topic_stock_deep is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEDEPTHDATAWEBVIEW: {
        if ("layout/fragment_choose_depth_data_webview_0".equals(tag)) {
          return new FragmentChooseDepthDataWebviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_depth_data_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELIVELIST: {
        if ("layout/fragment_profile_live_list_0".equals(tag)) {
          return new FragmentProfileLiveListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_live_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESEARCHARTICLES: {
        if ("layout/fragment_profile_search_articles_0".equals(tag)) {
          return new FragmentProfileSearchArticlesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_search_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESHARELIST: {
        if ("layout/fragment_profile_share_list_0".equals(tag)) {
          return new FragmentProfileShareListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_share_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGCIRCLELIST: {
        if ("layout/frg_circle_list_0".equals(tag)) {
          return new FrgCircleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frg_circle_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGFOLLOWUSERLIST: {
        if ("layout/frg_follow_user_list_0".equals(tag)) {
          return new FrgFollowUserListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frg_follow_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGTOPICSTOCKVIEW: {
        if ("layout/frg_topic_stock_view_0".equals(tag)) {
          return new FrgTopicStockViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frg_topic_stock_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEMINESTOCKPOSITION: {
        if ("layout/item_choose_mine_stock_position_0".equals(tag)) {
          return new ItemChooseMineStockPositionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_mine_stock_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTAINERTARGETSTOCK: {
        if ("layout/item_container_target_stock_0".equals(tag)) {
          return new ItemContainerTargetStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_container_target_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAFTRICH: {
        if ("layout/item_draft_rich_0".equals(tag)) {
          return new ItemDraftRichBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_rich is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITTOOL: {
        if ("layout/item_edit_tool_0".equals(tag)) {
          return new ItemEditToolBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINESTOCKPOSITION: {
        if ("layout/item_mine_stock_position_0".equals(tag)) {
          return new ItemMineStockPositionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_stock_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREMINESTOCKPOSITION: {
        if ("layout/item_share_mine_stock_position_0".equals(tag)) {
          return new ItemShareMineStockPositionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share_mine_stock_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKCHOOSELATEST: {
        if ("layout/item_stock_choose_latest_0".equals(tag)) {
          return new ItemStockChooseLatestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_choose_latest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICSTOCKMINIAVATAR: {
        if ("layout/item_topic_stock_mini_avatar_0".equals(tag)) {
          return new ItemTopicStockMiniAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_stock_mini_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICVOTEACTION: {
        if ("layout/item_topic_vote_action_0".equals(tag)) {
          return new ItemTopicVoteActionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_vote_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWTOPICSOURCETAIL: {
        if ("layout/item_view_topic_source_tail_0".equals(tag)) {
          return new ItemViewTopicSourceTailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_topic_source_tail is invalid. Received: " + tag);
      }
      case  LAYOUT_LONGEDITBAR: {
        if ("layout/long_edit_bar_0".equals(tag)) {
          return new LongEditBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for long_edit_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETACTIVITYALLHOTSTOCKGROUP: {
        if ("layout/market_activity_all_hot_stock_group_0".equals(tag)) {
          return new MarketActivityAllHotStockGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_all_hot_stock_group is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETACTIVITYLBSTOCKGROUP: {
        if ("layout/market_activity_lb_stock_group_0".equals(tag)) {
          return new MarketActivityLbStockGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_lb_stock_group is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETITEMHOTSTOCKGROUP: {
        if ("layout/market_item_hot_stock_group_0".equals(tag)) {
          return new MarketItemHotStockGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for market_item_hot_stock_group is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECOMMENTMULTIPOSITIONPAGE: {
        if ("layout/module_comment_multi_position_page_0".equals(tag)) {
          return new ModuleCommentMultiPositionPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for module_comment_multi_position_page is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECOMMENTPOSITIONPAGE: {
        if ("layout/module_comment_position_page_0".equals(tag)) {
          return new ModuleCommentPositionPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for module_comment_position_page is invalid. Received: " + tag);
      }
      case  LAYOUT_MODULECOMMENTSINGLEPOSITIONPAGE: {
        if ("layout/module_comment_single_position_page_0".equals(tag)) {
          return new ModuleCommentSinglePositionPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for module_comment_single_position_page is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFRAGMENTDYNAMICNEWSSUB7X24: {
        if ("layout/news_fragment_dynamic_news_sub_7x24_0".equals(tag)) {
          return new NewsFragmentDynamicNewsSub7x24BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_fragment_dynamic_news_sub_7x24 is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFRAGMENTDYNAMICNEWSSUBHOTRANK: {
        if ("layout/news_fragment_dynamic_news_sub_hot_rank_0".equals(tag)) {
          return new NewsFragmentDynamicNewsSubHotRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_fragment_dynamic_news_sub_hot_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_RICHEDITKEYBOARD: {
        if ("layout/rich_edit_key_board_0".equals(tag)) {
          return new RichEditKeyBoardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rich_edit_key_board is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMENTDETAILLISTHEADER: {
        if ("layout/view_comment_detail_list_header_0".equals(tag)) {
          // Array-built: the single root is wrapped in a one-element array; the array overload
          // builds this same class from every root it is given.
          return new ViewCommentDetailListHeaderBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_comment_detail_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONTAINERINDUSTRIALCHAIN: {
        if ("layout/view_container_industrial_chain_0".equals(tag)) {
          // Array-built: wrapped as new View[]{view}, length 1.
          return new ViewContainerIndustrialChainBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_container_industrial_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONTAINERSHARELIST: {
        if ("layout/view_container_share_list_0".equals(tag)) {
          return new ViewContainerShareListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_container_share_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDRAGGABLESIMPLEIMAGE: {
        if ("layout/view_draggable_simple_image_0".equals(tag)) {
          // Array-built layout; its tag string is also accepted by the matching case in the array
          // overload.
          return new ViewDraggableSimpleImageBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_draggable_simple_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWESSAYARTICLE: {
        if ("layout/view_essay_article_0".equals(tag)) {
          // Array-built: one-element array around the root.
          return new ViewEssayArticleBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_essay_article is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFOLLOWUSERHEADER: {
        if ("layout/view_follow_user_header_0".equals(tag)) {
          // Array-built: one-element array around the root.
          return new ViewFollowUserHeaderBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_follow_user_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFOLLOWEDUSERCONTAINER: {
        if ("layout/view_followed_user_container_0".equals(tag)) {
          // Array-built: one-element array around the root; renaming the layout means changing
          // this tag, the one in the array overload and the key in InnerLayoutIdLookup together.
          return new ViewFollowedUserContainerBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_followed_user_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFOLLOWEDUSERITEM: {
        if ("layout/view_followed_user_item_0".equals(tag)) {
          return new ViewFollowedUserItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_followed_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILELIVEITEM: {
        if ("layout/view_profile_live_item_0".equals(tag)) {
          return new ViewProfileLiveItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_live_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHARECARDPROFILE: {
        if ("layout/view_share_card_profile_0".equals(tag)) {
          // Array-built: wrapped as a one-element array.
          return new ViewShareCardProfileBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_share_card_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPICCOPYRIGHTNOTE: {
        if ("layout/view_topic_copyright_note_0".equals(tag)) {
          return new ViewTopicCopyrightNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_topic_copyright_note is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPICITEMSTOCKTREND: {
        if ("layout/view_topic_item_stock_trend_0".equals(tag)) {
          return new ViewTopicItemStockTrendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_topic_item_stock_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPICSTOCKKLINE: {
        if ("layout/view_topic_stock_k_line_0".equals(tag)) {
          // Array-built, the eighth and last wrapped case of this block.
          return new ViewTopicStockKLineBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_topic_stock_k_line is invalid. Received: " + tag);
      }
      // Local number 150, the final case of this helper.
      case  LAYOUT_VIEWTOPICSTOCKKLINECONDITIONWINDOW: {
        if ("layout/view_topic_stock_kline_condition_window_0".equals(tag)) {
          return new ViewTopicStockKlineConditionWindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_topic_stock_kline_condition_window is invalid. Received: " + tag);
      }
    }
    // Fallback for a number from 101 to 150 with no case; each of them currently has one.
    return null;
  }

  /**
   * Builds bindings for local numbers 151 to 153, the only numbers in the fourth block; two of its
   * three layouts are array-built.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Reached with (number - 1) / 50 = 3; only 151, 152 and 153 exist in that range.
    switch(localizedLayoutId) {
      // Local number 151. Array-built: the single root is wrapped in a one-element array.
      case  LAYOUT_VIEWTOPICVOTE: {
        if ("layout/view_topic_vote_0".equals(tag)) {
          // The array overload also has a case for this layout with this tag string.
          return new ViewTopicVoteBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_topic_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPICVOTEACTION: {
        if ("layout/view_topic_vote_action_0".equals(tag)) {
          // Array-built: one-element array around the root, matching its case in the array
          // overload.
          return new ViewTopicVoteActionBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_topic_vote_action is invalid. Received: " + tag);
      }
      // Local number 153, the highest in the table and the last case of any helper.
      case  LAYOUT_VITEMTOPICSTOCKTALENTVIEW: {
        if ("layout/vitem_topic_stock_talent_view_0".equals(tag)) {
          return new VitemTopicStockTalentViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vitem_topic_stock_talent_view is invalid. Received: " + tag);
      }
    }
    // Fallback for a fourth-block number with no case; 151 to 153 all have one.
    return null;
  }

  /**
   * Builds a binding from several root views for the 23 layouts whose binding classes take a View
   * array. Only the first root's tag is checked; the whole array is passed on to the constructor.
   * A layout of this module that is not one of those 23 falls through the switch and returns null,
   * as do layout ids from other modules.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-number lookup as the single-view overload; a miss gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts of other modules skip straight to the null return.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other roots are not checked here. A null first
      // element would fail with NullPointerException at getTag.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first root has no tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are only 23 cases, in no numeric order, so no bucketing is used. Example: the layout
      // id of view_topic_vote with two roots, the first tagged "layout/view_topic_vote_0", builds
      // ViewTopicVoteBindingImpl from both roots.
      switch(localizedLayoutId) {
        // Each case here mirrors a case in a bucket helper that wraps a single root in a
        // one-element array; both accept the same tag string.
        case  LAYOUT_COMMENTCONTAINEREVENTEXPANDVIEW: {
          if ("layout/comment_container_event_expand_view_0".equals(tag)) {
            return new CommentContainerEventExpandViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_container_event_expand_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDOLPHINPOSTITEMVIEW: {
          if ("layout/comment_dolphin_post_item_view_0".equals(tag)) {
            return new CommentDolphinPostItemViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_dolphin_post_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTITEMPROFILEMYBADGES: {
          if ("layout/comment_item_profile_my_badges_0".equals(tag)) {
            return new CommentItemProfileMyBadgesBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_item_profile_my_badges is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTPROFILEFOLLOWRECOMMENDITEMVIEW: {
          if ("layout/comment_profile_follow_recommend_item_view_0".equals(tag)) {
            return new CommentProfileFollowRecommendItemViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_profile_follow_recommend_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTSTOCKCOMMENTATORVIEW: {
          if ("layout/comment_stock_commentator_view_0".equals(tag)) {
            return new CommentStockCommentatorViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_stock_commentator_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTTOPICSHAREHEADLONGPORTVIEW: {
          if ("layout/comment_topic_share_head_longport_view_0".equals(tag)) {
            return new CommentTopicShareHeadLongportViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_topic_share_head_longport_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTVIEWHOTEVENTCONTAINER: {
          if ("layout/comment_view_hot_event_container_0".equals(tag)) {
            return new CommentViewHotEventContainerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_view_hot_event_container is invalid. Received: " + tag);
        }
        // Tag check applies to views[0] only; the full array reaches the constructor.
        case  LAYOUT_VIEWSHARECARDPROFILE: {
          if ("layout/view_share_card_profile_0".equals(tag)) {
            return new ViewShareCardProfileBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_share_card_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDRAGGABLESIMPLEIMAGE: {
          if ("layout/view_draggable_simple_image_0".equals(tag)) {
            return new ViewDraggableSimpleImageBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_draggable_simple_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWESSAYARTICLE: {
          if ("layout/view_essay_article_0".equals(tag)) {
            return new ViewEssayArticleBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_essay_article is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOLLOWUSERHEADER: {
          if ("layout/view_follow_user_header_0".equals(tag)) {
            return new ViewFollowUserHeaderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_follow_user_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOLLOWEDUSERCONTAINER: {
          if ("layout/view_followed_user_container_0".equals(tag)) {
            return new ViewFollowedUserContainerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_followed_user_container is invalid. Received: " + tag);
        }
        // Same layout as the single-view case that wraps the root as new View[]{view}; here every
        // root passed in is forwarded.
        case  LAYOUT_COMMENTFOLDBUTTONVIEW: {
          if ("layout/comment_fold_button_view_0".equals(tag)) {
            return new CommentFoldButtonViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_fold_button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTFOLDLISTDIALOGITEM: {
          if ("layout/comment_fold_list_dialog_item_0".equals(tag)) {
            return new CommentFoldListDialogItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_fold_list_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTLISTBOTTOMLONGPORTPLACEVIEW: {
          if ("layout/comment_list_bottom_longport_place_view_0".equals(tag)) {
            return new CommentListBottomLongportPlaceViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_list_bottom_longport_place_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTLISTBOTTOMPLACEVIEW: {
          if ("layout/comment_list_bottom_place_view_0".equals(tag)) {
            return new CommentListBottomPlaceViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_list_bottom_place_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTSTOCKMASTERVIEW: {
          if ("layout/comment_stock_master_view_0".equals(tag)) {
            return new CommentStockMasterViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_stock_master_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTTOPICARTICLESMARTREFRESH: {
          if ("layout/comment_topic_article_smart_refresh_0".equals(tag)) {
            return new CommentTopicArticleSmartRefreshBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for comment_topic_article_smart_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMENTDETAILLISTHEADER: {
          if ("layout/view_comment_detail_list_header_0".equals(tag)) {
            return new ViewCommentDetailListHeaderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_comment_detail_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTAINERINDUSTRIALCHAIN: {
          if ("layout/view_container_industrial_chain_0".equals(tag)) {
            return new ViewContainerIndustrialChainBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_container_industrial_chain is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOPICSTOCKKLINE: {
          if ("layout/view_topic_stock_k_line_0".equals(tag)) {
            return new ViewTopicStockKLineBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_topic_stock_k_line is invalid. Received: " + tag);
        }
        // Counterpart of the single-view case for local number 151.
        case  LAYOUT_VIEWTOPICVOTE: {
          if ("layout/view_topic_vote_0".equals(tag)) {
            return new ViewTopicVoteBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_topic_vote is invalid. Received: " + tag);
        }
        // Last of the 23 array cases; it mirrors local number 152 in internalGetViewDataBinding3.
        case  LAYOUT_VIEWTOPICVOTEACTION: {
          if ("layout/view_topic_vote_action_0".equals(tag)) {
            return new ViewTopicVoteActionBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_topic_vote_action is invalid. Received: " + tag);
        }
      }
    }
    // Returned for empty input, unknown layout ids, and known layouts not built from a View array.
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id, the reverse of the tag checks in
   * getDataBinder. A null tag or a tag not of this module returns 0, which callers can treat as no
   * layout found.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map is touched, so a null tag neither reaches HashMap.get
    // nor forces InnerLayoutIdLookup to initialize.
    if (tag == null) {
      return 0;
    }
    // The first non-null tag initializes InnerLayoutIdLookup and fills all 153 keys. Example:
    // "layout/long_edit_bar_0" gives R.layout.long_edit_bar.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, mapped to 0 before unboxing so no NullPointerException can occur;
    // any found value unboxes to its resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout-id map in its own class so the map is built only when getLayoutId
   * first reads it, under the language's class-initialization rules. The keys must equal the
   * strings the getDataBinder cases compare against, or a tag accepted there would not map back
   * here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 153 entries with HashMap's default load factor of 0.75: the capacity rounds up to 256, whose
     * resize threshold is 192, so the puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(153);

    static {
      // Key is the exact tag string, value the layout's resource id; a duplicate key would keep
      // only the later put.
      sKeys.put("layout/act_bar_code_login_auth_0", R.layout.act_bar_code_login_auth);
      sKeys.put("layout/act_container_hashtag_list_0", R.layout.act_container_hashtag_list);
      sKeys.put("layout/act_container_hashtag_search_0", R.layout.act_container_hashtag_search);
      sKeys.put("layout/act_draft_rich_0", R.layout.act_draft_rich);
      sKeys.put("layout/act_follow_user_0", R.layout.act_follow_user);
      sKeys.put("layout/act_follow_user_list_0", R.layout.act_follow_user_list);
      sKeys.put("layout/act_long_article_all_reward_user_0", R.layout.act_long_article_all_reward_user);
      sKeys.put("layout/act_profile_persona_0", R.layout.act_profile_persona);
      sKeys.put("layout/act_topic_article_new_detail_0", R.layout.act_topic_article_new_detail);
      sKeys.put("layout/act_topic_stock_detail_0", R.layout.act_topic_stock_detail);
      sKeys.put("layout/act_user_search_0", R.layout.act_user_search);
      sKeys.put("layout/activity_container_account_0", R.layout.activity_container_account);
      sKeys.put("layout/activity_container_hashtag_0", R.layout.activity_container_hashtag);
      sKeys.put("layout/activity_container_solicit_article_0", R.layout.activity_container_solicit_article);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_search_0", R.layout.activity_profile_search);
      sKeys.put("layout/activity_rich_edit_0", R.layout.activity_rich_edit);
      sKeys.put("layout/activity_topic_collection_0", R.layout.activity_topic_collection);
      sKeys.put("layout/activity_topic_collection_list_0", R.layout.activity_topic_collection_list);
      sKeys.put("layout/card_news_stock_dialog_parent_0", R.layout.card_news_stock_dialog_parent);
      sKeys.put("layout/coment_topic_artilce_new_tab_0", R.layout.coment_topic_artilce_new_tab);
      sKeys.put("layout/comment_activity_profile_medal_0", R.layout.comment_activity_profile_medal);
      sKeys.put("layout/comment_activity_share_list_detail_0", R.layout.comment_activity_share_list_detail);
      sKeys.put("layout/comment_activity_share_list_followers_0", R.layout.comment_activity_share_list_followers);
      sKeys.put("layout/comment_activity_share_list_setting_0", R.layout.comment_activity_share_list_setting);
      sKeys.put("layout/comment_activity_stock_financial_data_choose_0", R.layout.comment_activity_stock_financial_data_choose);
      sKeys.put("layout/comment_chat_wiki_load_error_0", R.layout.comment_chat_wiki_load_error);
      sKeys.put("layout/comment_container_event_expand_view_0", R.layout.comment_container_event_expand_view);
      sKeys.put("layout/comment_container_event_item_view_0", R.layout.comment_container_event_item_view);
      sKeys.put("layout/comment_dialog_chart_gpt_0", R.layout.comment_dialog_chart_gpt);
      sKeys.put("layout/comment_dialog_chart_gpt_answer_0", R.layout.comment_dialog_chart_gpt_answer);
      sKeys.put("layout/comment_dialog_chart_gpt_answer_relative_0", R.layout.comment_dialog_chart_gpt_answer_relative);
      sKeys.put("layout/comment_dialog_chart_gpt_question_0", R.layout.comment_dialog_chart_gpt_question);
      sKeys.put("layout/comment_dialog_chart_gpt_template_0", R.layout.comment_dialog_chart_gpt_template);
      sKeys.put("layout/comment_dialog_chart_gpt_waiting_0", R.layout.comment_dialog_chart_gpt_waiting);
      sKeys.put("layout/comment_dialog_chat_gpt_web_0", R.layout.comment_dialog_chat_gpt_web);
      sKeys.put("layout/comment_dialog_chatgpt_invitecode_0", R.layout.comment_dialog_chatgpt_invitecode);
      sKeys.put("layout/comment_dialog_fold_list_0", R.layout.comment_dialog_fold_list);
      sKeys.put("layout/comment_dialog_profile_badge_share_0", R.layout.comment_dialog_profile_badge_share);
      sKeys.put("layout/comment_dolphin_post_item_view_0", R.layout.comment_dolphin_post_item_view);
      sKeys.put("layout/comment_dolphin_tag_view_0", R.layout.comment_dolphin_tag_view);
      sKeys.put("layout/comment_fold_button_view_0", R.layout.comment_fold_button_view);
      sKeys.put("layout/comment_fold_list_dialog_item_0", R.layout.comment_fold_list_dialog_item);
      sKeys.put("layout/comment_fold_tip_view_0", R.layout.comment_fold_tip_view);
      sKeys.put("layout/comment_follow_user_list_0", R.layout.comment_follow_user_list);
      sKeys.put("layout/comment_fragment_like_users_0", R.layout.comment_fragment_like_users);
      sKeys.put("layout/comment_fragment_share_list_detail_comment_0", R.layout.comment_fragment_share_list_detail_comment);
      sKeys.put("layout/comment_fragment_share_list_detail_log_0", R.layout.comment_fragment_share_list_detail_log);
      sKeys.put("layout/comment_fragment_share_list_detail_stock_0", R.layout.comment_fragment_share_list_detail_stock);
      // Last tag of the layouts numbered 1 to 50; the map itself ignores that blocking, which
      // matters only to the helpers.
      sKeys.put("layout/comment_hot_event_box_bottom_view_0", R.layout.comment_hot_event_box_bottom_view);
      // Tags for layouts 51 onward; lookups here go by string hash, so the order of puts has no
      // effect.
      sKeys.put("layout/comment_hot_event_box_header_view_0", R.layout.comment_hot_event_box_header_view);
      sKeys.put("layout/comment_item_badge_row_view_0", R.layout.comment_item_badge_row_view);
      sKeys.put("layout/comment_item_profile_my_badges_0", R.layout.comment_item_profile_my_badges);
      sKeys.put("layout/comment_item_profile_wear_badges_0", R.layout.comment_item_profile_wear_badges);
      sKeys.put("layout/comment_list_bottom_longport_place_view_0", R.layout.comment_list_bottom_longport_place_view);
      sKeys.put("layout/comment_list_bottom_place_view_0", R.layout.comment_list_bottom_place_view);
      sKeys.put("layout/comment_portai_summary_pop_0", R.layout.comment_portai_summary_pop);
      sKeys.put("layout/comment_profile_badge_dialog_0", R.layout.comment_profile_badge_dialog);
      sKeys.put("layout/comment_profile_badge_dialog_content_normal_0", R.layout.comment_profile_badge_dialog_content_normal);
      sKeys.put("layout/comment_profile_badge_new_dialog_0", R.layout.comment_profile_badge_new_dialog);
      sKeys.put("layout/comment_profile_follow_recommend_item_view_0", R.layout.comment_profile_follow_recommend_item_view);
      sKeys.put("layout/comment_profile_medal_setting_0", R.layout.comment_profile_medal_setting);
      sKeys.put("layout/comment_profile_praise_and_collect_0", R.layout.comment_profile_praise_and_collect);
      sKeys.put("layout/comment_profile_stock_item_0", R.layout.comment_profile_stock_item);
      sKeys.put("layout/comment_profile_wear_badge_item_view_0", R.layout.comment_profile_wear_badge_item_view);
      sKeys.put("layout/comment_stock_commentator_dialog_0", R.layout.comment_stock_commentator_dialog);
      sKeys.put("layout/comment_stock_commentator_item_0", R.layout.comment_stock_commentator_item);
      sKeys.put("layout/comment_stock_commentator_view_0", R.layout.comment_stock_commentator_view);
      sKeys.put("layout/comment_stock_declare_rate_activity_join_0", R.layout.comment_stock_declare_rate_activity_join);
      sKeys.put("layout/comment_stock_declare_rate_activity_no_join_0", R.layout.comment_stock_declare_rate_activity_no_join);
      sKeys.put("layout/comment_stock_declare_rate_activity_result_join_0", R.layout.comment_stock_declare_rate_activity_result_join);
      sKeys.put("layout/comment_stock_declare_rate_activity_result_nojoin_0", R.layout.comment_stock_declare_rate_activity_result_nojoin);
      sKeys.put("layout/comment_stock_master_item_view_0", R.layout.comment_stock_master_item_view);
      sKeys.put("layout/comment_stock_master_view_0", R.layout.comment_stock_master_view);
      sKeys.put("layout/comment_topic_article_smart_refresh_0", R.layout.comment_topic_article_smart_refresh);
      sKeys.put("layout/comment_topic_artilce_filter_choose_0", R.layout.comment_topic_artilce_filter_choose);
      sKeys.put("layout/comment_topic_attachments_0", R.layout.comment_topic_attachments);
      sKeys.put("layout/comment_topic_share_head_longport_view_0", R.layout.comment_topic_share_head_longport_view);
      sKeys.put("layout/comment_topic_trend_filter_choose_0", R.layout.comment_topic_trend_filter_choose);
      sKeys.put("layout/comment_view_history_activity_0", R.layout.comment_view_history_activity);
      sKeys.put("layout/comment_view_hot_event_container_0", R.layout.comment_view_hot_event_container);
      sKeys.put("layout/common_item_share_ipo_subscription_0", R.layout.common_item_share_ipo_subscription);
      sKeys.put("layout/common_item_share_ipo_subscription_ing_0", R.layout.common_item_share_ipo_subscription_ing);
      sKeys.put("layout/common_item_share_ipo_subscription_success_0", R.layout.common_item_share_ipo_subscription_success);
      sKeys.put("layout/dialog_share_card_ipo_0", R.layout.dialog_share_card_ipo);
      sKeys.put("layout/dialog_share_card_profile_0", R.layout.dialog_share_card_profile);
      sKeys.put("layout/dialog_share_card_third_0", R.layout.dialog_share_card_third);
      sKeys.put("layout/dialog_share_card_trend_0", R.layout.dialog_share_card_trend);
      sKeys.put("layout/frag_common_account_list_0", R.layout.frag_common_account_list);
      sKeys.put("layout/frag_common_article_list_0", R.layout.frag_common_article_list);
      sKeys.put("layout/frag_common_comment_list_0", R.layout.frag_common_comment_list);
      sKeys.put("layout/frag_common_container_list_0", R.layout.frag_common_container_list);
      sKeys.put("layout/frag_common_container_solicit_article_list_0", R.layout.frag_common_container_solicit_article_list);
      sKeys.put("layout/frag_common_stock_view_0", R.layout.frag_common_stock_view);
      sKeys.put("layout/frag_container_hash_tag_find_list_0", R.layout.frag_container_hash_tag_find_list);
      sKeys.put("layout/frag_container_hash_tag_my_list_0", R.layout.frag_container_hash_tag_my_list);
      sKeys.put("layout/frag_profile_activity_0", R.layout.frag_profile_activity);
      sKeys.put("layout/frag_profile_course_0", R.layout.frag_profile_course);
      sKeys.put("layout/frag_stock_choose_position_list_0", R.layout.frag_stock_choose_position_list);
      // Tag of local number 100.
      sKeys.put("layout/frag_stock_current_position_0", R.layout.frag_stock_current_position);
      // Tag of local number 101.
      sKeys.put("layout/frag_stock_position_0", R.layout.frag_stock_position);
      sKeys.put("layout/frag_stock_position_list_0", R.layout.frag_stock_position_list);
      sKeys.put("layout/frag_topic_article_new_detail_0", R.layout.frag_topic_article_new_detail);
      sKeys.put("layout/frag_topic_article_new_detail_top_header_0", R.layout.frag_topic_article_new_detail_top_header);
      sKeys.put("layout/frag_topic_concept_comment_0", R.layout.frag_topic_concept_comment);
      sKeys.put("layout/frag_topic_stock_article_0", R.layout.frag_topic_stock_article);
      sKeys.put("layout/frag_topic_stock_article_tab_0", R.layout.frag_topic_stock_article_tab);
      sKeys.put("layout/frag_topic_stock_comment_0", R.layout.frag_topic_stock_comment);
      sKeys.put("layout/frag_topic_stock_deep_0", R.layout.frag_topic_stock_deep);
      sKeys.put("layout/fragment_choose_depth_data_webview_0", R.layout.fragment_choose_depth_data_webview);
      sKeys.put("layout/fragment_profile_live_list_0", R.layout.fragment_profile_live_list);
      sKeys.put("layout/fragment_profile_search_articles_0", R.layout.fragment_profile_search_articles);
      sKeys.put("layout/fragment_profile_share_list_0", R.layout.fragment_profile_share_list);
      sKeys.put("layout/frg_circle_list_0", R.layout.frg_circle_list);
      sKeys.put("layout/frg_follow_user_list_0", R.layout.frg_follow_user_list);
      sKeys.put("layout/frg_topic_stock_view_0", R.layout.frg_topic_stock_view);
      sKeys.put("layout/item_choose_mine_stock_position_0", R.layout.item_choose_mine_stock_position);
      sKeys.put("layout/item_container_target_stock_0", R.layout.item_container_target_stock);
      sKeys.put("layout/item_draft_rich_0", R.layout.item_draft_rich);
      sKeys.put("layout/item_edit_tool_0", R.layout.item_edit_tool);
      sKeys.put("layout/item_mine_stock_position_0", R.layout.item_mine_stock_position);
      sKeys.put("layout/item_share_mine_stock_position_0", R.layout.item_share_mine_stock_position);
      sKeys.put("layout/item_stock_choose_latest_0", R.layout.item_stock_choose_latest);
      sKeys.put("layout/item_topic_stock_mini_avatar_0", R.layout.item_topic_stock_mini_avatar);
      sKeys.put("layout/item_topic_vote_action_0", R.layout.item_topic_vote_action);
      sKeys.put("layout/item_view_topic_source_tail_0", R.layout.item_view_topic_source_tail);
      sKeys.put("layout/long_edit_bar_0", R.layout.long_edit_bar);
      sKeys.put("layout/market_activity_all_hot_stock_group_0", R.layout.market_activity_all_hot_stock_group);
      sKeys.put("layout/market_activity_lb_stock_group_0", R.layout.market_activity_lb_stock_group);
      sKeys.put("layout/market_item_hot_stock_group_0", R.layout.market_item_hot_stock_group);
      sKeys.put("layout/module_comment_multi_position_page_0", R.layout.module_comment_multi_position_page);
      sKeys.put("layout/module_comment_position_page_0", R.layout.module_comment_position_page);
      sKeys.put("layout/module_comment_single_position_page_0", R.layout.module_comment_single_position_page);
      sKeys.put("layout/news_fragment_dynamic_news_sub_7x24_0", R.layout.news_fragment_dynamic_news_sub_7x24);
      sKeys.put("layout/news_fragment_dynamic_news_sub_hot_rank_0", R.layout.news_fragment_dynamic_news_sub_hot_rank);
      sKeys.put("layout/rich_edit_key_board_0", R.layout.rich_edit_key_board);
      sKeys.put("layout/view_comment_detail_list_header_0", R.layout.view_comment_detail_list_header);
      sKeys.put("layout/view_container_industrial_chain_0", R.layout.view_container_industrial_chain);
      sKeys.put("layout/view_container_share_list_0", R.layout.view_container_share_list);
      sKeys.put("layout/view_draggable_simple_image_0", R.layout.view_draggable_simple_image);
      sKeys.put("layout/view_essay_article_0", R.layout.view_essay_article);
      sKeys.put("layout/view_follow_user_header_0", R.layout.view_follow_user_header);
      sKeys.put("layout/view_followed_user_container_0", R.layout.view_followed_user_container);
      sKeys.put("layout/view_followed_user_item_0", R.layout.view_followed_user_item);
      sKeys.put("layout/view_profile_live_item_0", R.layout.view_profile_live_item);
      sKeys.put("layout/view_share_card_profile_0", R.layout.view_share_card_profile);
      sKeys.put("layout/view_topic_copyright_note_0", R.layout.view_topic_copyright_note);
      sKeys.put("layout/view_topic_item_stock_trend_0", R.layout.view_topic_item_stock_trend);
      sKeys.put("layout/view_topic_stock_k_line_0", R.layout.view_topic_stock_k_line);
      sKeys.put("layout/view_topic_stock_kline_condition_window_0", R.layout.view_topic_stock_kline_condition_window);
      sKeys.put("layout/view_topic_vote_0", R.layout.view_topic_vote);
      sKeys.put("layout/view_topic_vote_action_0", R.layout.view_topic_vote_action);
      // Last of the 153 tags, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/vitem_topic_stock_talent_view_0", R.layout.vitem_topic_stock_talent_view);
    }
  }
    /**
     * Names for binding variable ids 0 to 15, read only by convertBrIdToString. Like
     * InnerLayoutIdLookup, it is a nested class, so the names are built the first time
     * convertBrIdToString runs.
     */
    private static class BrIdNameMap {
      /**
       * Capacity 16 matches the sixteen puts below, so the array does not grow.
       */
      static final SparseArray<String> brIdNames = new SparseArray<String>(16);
      static {
          // Id 0 maps to "_all"; ids run 0 to 15 with no gaps, each mapped to one name.
          brIdNames.put(0, "_all");
          brIdNames.put(1, "activity");
          brIdNames.put(2, "check");
          brIdNames.put(3, "counter_id");
          brIdNames.put(4, "data");
          brIdNames.put(5, "format");
          brIdNames.put(6, "group");
          brIdNames.put(7, "lrvm");
          brIdNames.put(8, "model");
          brIdNames.put(9, "name");
          brIdNames.put(10, "proxy");
          brIdNames.put(11, "showCount");
          brIdNames.put(12, "statusModel");
          brIdNames.put(13, "uiHandler");
          brIdNames.put(14, "viewHolder");
          // Highest id, 15; convertBrIdToString returns null for 16 and above.
          brIdNames.put(15, "vm");
      }
  }

}
