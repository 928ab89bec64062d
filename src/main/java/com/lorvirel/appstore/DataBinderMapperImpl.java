/*
 * Maps this module's layout resource ids to data-binding objects, and maps root-view tag strings
 * back to layout ids. getDataBinder looks a layout id up in layoutIdToIndex to get a private index
 * from 1 to 305, requires the root view to carry a tag, and picks one of seven creator methods by
 * (index - 1) / 50. That method compares the tag with the single string its layout accepts before
 * it constructs the binding. getLayoutId works in the other direction, through the map in
 * InnerLayoutIdLookup, which is built on first use. All tables are static, filled once in static
 * initializers and only read afterwards.
 */
package com.lorvirel.appstore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.databinding.AnimationBinding;
import com.lorvirel.appstore.databinding.LayoutDownloadPluginBindingImpl;
import com.lorvirel.appstore.databinding.ShimmerBinding2;
import com.lorvirel.appstore.databinding.CategoryMenuBinding;
import com.lorvirel.appstore.databinding.ManagerAppListBinding;
import com.lorvirel.appstore.databinding.TabGridBindingImpl;
import com.lorvirel.appstore.databinding.LayerBindingImpl;
import com.lorvirel.appstore.databinding.DialogBindingImpl;
import com.lorvirel.appstore.databinding.TitleGridBindingImpl;
import com.lorvirel.appstore.databinding.PermissionDialogBindingImpl;
import com.lorvirel.appstore.databinding.PosterDialogBindingImpl;
import com.lorvirel.appstore.databinding.DialogConfirmBinding;
import com.lorvirel.appstore.databinding.LayoutEmptyVerticalGridBinding;
import com.lorvirel.appstore.databinding.AuthorizeDialogBinding;
import com.lorvirel.appstore.databinding.VideoPlayerItemBinding;
import com.lorvirel.appstore.databinding.CreditAppItemBinding;
import com.lorvirel.appstore.databinding.DetailDescriptionBinding;
import com.lorvirel.appstore.databinding.DetailRecommendFixedBinding;
import com.lorvirel.appstore.databinding.PlateItemBinding2;
import com.lorvirel.appstore.databinding.PlateDetailBinding2;
import com.lorvirel.appstore.databinding.PersonalFunctionBinding2;
import com.lorvirel.appstore.databinding.AppItemBinding2;
import com.lorvirel.appstore.databinding.SearchKeyboardBinding;
import com.lorvirel.appstore.databinding.HtmlTextBinding;
import com.lorvirel.appstore.databinding.TopicSceneBinding;
import com.lorvirel.appstore.databinding.UserCenterBinding;
import com.lorvirel.appstore.databinding.UserInfoBinding;
import com.lorvirel.appstore.databinding.StatusLoadingBinding;
import com.lorvirel.appstore.databinding.UserProfileBinding;
import com.lorvirel.appstore.databinding.TextGridBinding;
import com.lorvirel.appstore.databinding.ConfirmDialogBinding;
import com.lorvirel.appstore.databinding.FrameProgressBinding;
import com.lorvirel.appstore.databinding.DialogButtonsBinding;
import com.lorvirel.appstore.databinding.QrCodeBinding;
import com.lorvirel.appstore.databinding.AppDialogBinding;
import com.lorvirel.appstore.databinding.TabGridBinding3;
import com.lorvirel.appstore.databinding.BindQrcodeBinding;
import com.lorvirel.appstore.databinding.AdTaskBinding;
import com.lorvirel.appstore.databinding.CertificateItemBinding;
import com.lorvirel.appstore.databinding.AppItemBinding5;
import com.lorvirel.appstore.databinding.RecommendAssetBinding;
import com.lorvirel.appstore.databinding.PlateItemBinding4;
import com.lorvirel.appstore.databinding.PlateDetailBinding4;
import com.lorvirel.appstore.databinding.PersonalFunctionBinding4;
import com.lorvirel.appstore.databinding.TitleItemBinding;
import com.lorvirel.appstore.databinding.HtmlTextBinding2;
import com.lorvirel.appstore.databinding.AppCategoryBinding2;
import com.lorvirel.appstore.databinding.AppItemBinding6;
import com.lorvirel.appstore.databinding.DetailFragmentBinding;
import com.lorvirel.appstore.databinding.PersonalBinding;
import com.lorvirel.appstore.databinding.ProgressStatusBinding;
import com.lorvirel.appstore.databinding.ConsumerLoginBinding;
import com.lorvirel.appstore.databinding.DownloadBinding3;
import com.lorvirel.appstore.databinding.PushLogBinding;
import com.lorvirel.appstore.databinding.ContainerBinding;
import com.lorvirel.appstore.databinding.UsageInfoBinding;
import com.lorvirel.appstore.databinding.QrCodeBinding2;
import com.lorvirel.appstore.databinding.LogoutDialogBinding;
import com.lorvirel.appstore.databinding.PlateBinding;
import com.lorvirel.appstore.databinding.LoginPanelBinding;
import com.lorvirel.appstore.databinding.CategoryItemBinding2;
import com.lorvirel.appstore.databinding.UninstallPageBinding;
import com.lorvirel.appstore.databinding.CreditGoodsItemBinding;
import com.lorvirel.appstore.databinding.AdTaskItemBinding2;
import com.lorvirel.appstore.databinding.HtmlTextBinding3;
import com.lorvirel.appstore.databinding.PlateItemBinding6;
import com.lorvirel.appstore.databinding.FocusButtonBinding2;
import com.lorvirel.appstore.databinding.AppInfoItemBinding;
import com.lorvirel.appstore.databinding.TitleBinding;
import com.lorvirel.appstore.databinding.AdTaskBinding3;
import com.lorvirel.appstore.databinding.SubscribeBinding;
import com.lorvirel.appstore.databinding.UserInfoBinding2;
import com.lorvirel.appstore.databinding.PlayerAdBinding;
import com.lorvirel.appstore.databinding.PlayerBinding2;
import com.lorvirel.appstore.databinding.SearchBinding;
import com.lorvirel.appstore.databinding.ActivityCreditActiveBinding;
import com.lorvirel.appstore.databinding.EnvActivityBinding2;
import com.lorvirel.appstore.databinding.SearchBarBinding;
import com.lorvirel.appstore.databinding.UpgradeItemBinding;
import com.lorvirel.appstore.databinding.ClearLayerBinding;
import com.lorvirel.appstore.databinding.QrcodeBinding;
import com.lorvirel.appstore.databinding.ErrorViewBinding;
import com.lorvirel.appstore.databinding.FragmentContainerBinding;
import com.lorvirel.appstore.databinding.HorizontalGridBinding;
import com.lorvirel.appstore.databinding.CategoryItemBinding3;
import com.lorvirel.appstore.databinding.ActivityAuthPermissionBinding2;
import com.lorvirel.appstore.databinding.ItemCreditCouponBinding;
import com.lorvirel.appstore.databinding.ItemDetailDescriptionBinding2;
import com.lorvirel.appstore.databinding.ItemDeviceInfoBinding;
import com.lorvirel.appstore.databinding.ItemHomeFiveBinding2;
import com.lorvirel.appstore.databinding.ItemHomeStubSubscriptBinding2;
import com.lorvirel.appstore.databinding.ItemPersonalPushRmdBinding;
import com.lorvirel.appstore.databinding.ItemSaleMainBinding;
import com.lorvirel.appstore.databinding.ItemSearchHotkeyBinding;
import com.lorvirel.appstore.databinding.AppInfoItemBinding2;
import com.lorvirel.appstore.databinding.AdTaskItemBinding3;
import com.lorvirel.appstore.databinding.AppDetailBinding;
import com.lorvirel.appstore.databinding.TextOnlyBinding;
import com.lorvirel.appstore.databinding.TopicItemBinding;
import com.lorvirel.appstore.databinding.CreditAppBinding2;
import com.lorvirel.appstore.databinding.DownloadItemBinding;
import com.lorvirel.appstore.databinding.SaleCommodityDetailBinding;
import com.lorvirel.appstore.databinding.AdLoginQrBinding;
import com.lorvirel.appstore.databinding.TipDialogBinding;
import com.lorvirel.appstore.databinding.MessageDialogBinding;
import com.lorvirel.appstore.databinding.PlayerLoadingBinding;
import com.lorvirel.appstore.databinding.PayOrderBinding;
import com.lorvirel.appstore.databinding.BindAccountBinding;
import com.lorvirel.appstore.databinding.ItemCategoryMenuBinding;
import com.lorvirel.appstore.databinding.ActivityAuthorizeManagerBinding;
import com.lorvirel.appstore.databinding.ItemCreditDetailBinding;
import com.lorvirel.appstore.databinding.ItemDetailDescriptionImgBinding;
import com.lorvirel.appstore.databinding.ItemDownAdViewBinding;
import com.lorvirel.appstore.databinding.ItemHomeFourBinding;
import com.lorvirel.appstore.databinding.ItemHomeStubTitleBinding;
import com.lorvirel.appstore.databinding.ItemPersonalRecommendBinding;
import com.lorvirel.appstore.databinding.ItemSaleVideoBinding;
import com.lorvirel.appstore.databinding.ItemSearchKeyBinding;
import com.lorvirel.appstore.databinding.ImageTextItemBinding;
import com.lorvirel.appstore.databinding.AdHeaderBinding;
import com.lorvirel.appstore.databinding.PlayerLayoutBinding;
import com.lorvirel.appstore.databinding.ComponentGroupBinding2;
import com.lorvirel.appstore.databinding.HomeBinding;
import com.lorvirel.appstore.databinding.SearchBinding2;
import com.lorvirel.appstore.databinding.VideoItemBinding2;
import com.lorvirel.appstore.databinding.DialogBinding;
import com.lorvirel.appstore.databinding.LoadingDialogBinding;
import com.lorvirel.appstore.databinding.AppCountBinding;
import com.lorvirel.appstore.databinding.ProgressDialogBinding;
import com.lorvirel.appstore.databinding.PlayerItemBinding;
import com.lorvirel.appstore.databinding.AppDownloadItemBinding;
import com.lorvirel.appstore.databinding.AuthorizeRelieveItemBinding;
import com.lorvirel.appstore.databinding.CreditDrawItemBinding;
import com.lorvirel.appstore.databinding.DetailDescriptionItemBinding;
import com.lorvirel.appstore.databinding.AppProgressItemBinding;
import com.lorvirel.appstore.databinding.PlateGifItemBinding;
import com.lorvirel.appstore.databinding.PlateItemBinding7;
import com.lorvirel.appstore.databinding.RoundLayoutBinding2;
import com.lorvirel.appstore.databinding.HtmlTextBinding4;
import com.lorvirel.appstore.databinding.LoadMoreBinding;
import com.lorvirel.appstore.databinding.TextItemBinding;
import com.lorvirel.appstore.databinding.AdItemBinding2;
import com.lorvirel.appstore.databinding.AppProgressItemBinding2;
import com.lorvirel.appstore.databinding.VideoItemBinding3;
import com.lorvirel.appstore.databinding.CreditCommodityBinding2;
import com.lorvirel.appstore.databinding.HomeButtonsBinding;
import com.lorvirel.appstore.databinding.SettingsBinding;
import com.lorvirel.appstore.databinding.WebLoadingBinding;
import com.lorvirel.appstore.databinding.PrizeDialogBinding;
import com.lorvirel.appstore.databinding.QrCodeDialogBinding;
import com.lorvirel.appstore.databinding.VerticalGridBinding2;
import com.lorvirel.appstore.databinding.LoginQrBinding;
import com.lorvirel.appstore.databinding.TopicListBinding;
import com.lorvirel.appstore.databinding.TitleContainerBinding;
import com.lorvirel.appstore.databinding.AppItemBinding10;
import com.lorvirel.appstore.databinding.PlateDetailBinding9;
import com.lorvirel.appstore.databinding.DetailDescriptionBinding5;
import com.lorvirel.appstore.databinding.EnvDevBinding2;
import com.lorvirel.appstore.databinding.PlateDetailPosterBinding;
import com.lorvirel.appstore.databinding.PlateDetailBinding10;
import com.lorvirel.appstore.databinding.PlateVideoBinding2;
import com.lorvirel.appstore.databinding.AppItemBinding11;
import com.lorvirel.appstore.databinding.LongVideoItemBinding;
import com.lorvirel.appstore.databinding.HomeMenuBinding2;
import com.lorvirel.appstore.databinding.VideoPlayerBinding2;
import com.lorvirel.appstore.databinding.ImageMoreBinding;
import com.lorvirel.appstore.databinding.TitleGridBinding2;
import com.lorvirel.appstore.databinding.PermissionBinding;
import com.lorvirel.appstore.databinding.SharedPlayerBinding2;
import com.lorvirel.appstore.databinding.AdContainerBinding;
import com.lorvirel.appstore.databinding.MessageBinding;
import com.lorvirel.appstore.databinding.DownloadItemBinding2;
import com.lorvirel.appstore.databinding.CreditActiveBinding2;
import com.lorvirel.appstore.databinding.TabGridBinding6;
import com.lorvirel.appstore.databinding.TopicListBinding2;
import com.lorvirel.appstore.databinding.CommunityAssetItemBinding;
import com.lorvirel.appstore.databinding.DownloadDialogBinding;
import com.lorvirel.appstore.databinding.CreditOrderItemBinding;
import com.lorvirel.appstore.databinding.PermissionDialogBinding2;
import com.lorvirel.appstore.databinding.EnvServiceItemBinding;
import com.lorvirel.appstore.databinding.PlateDetailBinding11;
import com.lorvirel.appstore.databinding.PlateVoiceItemBinding;
import com.lorvirel.appstore.databinding.ItemPlayerListBinding;
import com.lorvirel.appstore.databinding.ItemSearchFooterBinding;
import com.lorvirel.appstore.databinding.ItemSearchRecommendAdViewBinding;
import com.lorvirel.appstore.databinding.ItemTabStubBinding;
import com.lorvirel.appstore.databinding.LayoutCloudappEmptyBinding;
import com.lorvirel.appstore.databinding.LayoutFocusViewLayoutBinding;
import com.lorvirel.appstore.databinding.LayoutTabBinding;
import com.lorvirel.appstore.databinding.CreditDetailBinding2;
import com.lorvirel.appstore.databinding.ReadableSettingBinding;
import com.lorvirel.appstore.databinding.SpecialBinding;
import com.lorvirel.appstore.databinding.RecommendDialogBinding;
import com.lorvirel.appstore.databinding.BannerPagerBinding;
import com.lorvirel.appstore.databinding.RecommendDialogBinding2;
import com.lorvirel.appstore.databinding.CreditDrawBinding2;
import com.lorvirel.appstore.databinding.ContentLayoutBinding;
import com.lorvirel.appstore.databinding.TopicThreeBinding;
import com.lorvirel.appstore.databinding.VideoAssetBinding;
import com.lorvirel.appstore.databinding.AdThrowBinding;
import com.lorvirel.appstore.databinding.CreditPropertyBinding2;
import com.lorvirel.appstore.databinding.DetailMenuBinding2;
import com.lorvirel.appstore.databinding.EnvDevItemBinding;
import com.lorvirel.appstore.databinding.WrapLayoutBinding;
import com.lorvirel.appstore.databinding.AppItemBinding13;
import com.lorvirel.appstore.databinding.VerticalGridBinding5;
import com.lorvirel.appstore.databinding.GuessWishBinding;
import com.lorvirel.appstore.databinding.AppTagBinding;
import com.lorvirel.appstore.databinding.UserCenterBinding2;
import com.lorvirel.appstore.databinding.ComponentBinding;
import com.lorvirel.appstore.databinding.PlatePlayerBinding3;
import com.lorvirel.appstore.databinding.TopBarBinding;
import com.lorvirel.appstore.databinding.ActivityCreditPropertyBinding;
import com.lorvirel.appstore.databinding.ActivityPayBinding2;
import com.lorvirel.appstore.databinding.ActivitySpecialCategoryBinding2;
import com.lorvirel.appstore.databinding.ConfirmDialogBinding2;
import com.lorvirel.appstore.databinding.TextMessageBinding;
import com.lorvirel.appstore.databinding.DialogListBinding;
import com.lorvirel.appstore.databinding.EmptyGridBinding;
import com.lorvirel.appstore.databinding.HorizontalListBinding;
import com.lorvirel.appstore.databinding.TopicItemBinding2;
import com.lorvirel.appstore.databinding.RankItemBinding;
import com.lorvirel.appstore.databinding.VideoPlayerBinding3;
import com.lorvirel.appstore.databinding.CreditRecordBinding;
import com.lorvirel.appstore.databinding.DetailBinding;
import com.lorvirel.appstore.databinding.AppItemBinding14;
import com.lorvirel.appstore.databinding.SearchPlateBinding;
import com.lorvirel.appstore.databinding.VideoAppItemBinding;
import com.lorvirel.appstore.databinding.RankAppItemBinding;
import com.lorvirel.appstore.databinding.SearchKeyBinding2;
import com.lorvirel.appstore.databinding.PosterItemBinding;
import com.lorvirel.appstore.databinding.TopicItemBinding3;
import com.lorvirel.appstore.databinding.ComponentBinding2;
import com.lorvirel.appstore.databinding.TopFloorBinding;
import com.lorvirel.appstore.databinding.DeleteItemBinding;
import com.lorvirel.appstore.databinding.CreditRecordBinding3;
import com.lorvirel.appstore.databinding.ContactOrderBinding;
import com.lorvirel.appstore.databinding.DownloadButtonsBinding;
import com.lorvirel.appstore.databinding.DetailPlayerBinding2;
import com.lorvirel.appstore.databinding.SubscribeDialogBinding;
import com.lorvirel.appstore.databinding.EmptyGridBinding2;
import com.lorvirel.appstore.databinding.LoadMoreGridBinding;
import com.lorvirel.appstore.databinding.AdTaskBinding7;
import com.lorvirel.appstore.databinding.CategoryItemBinding5;
import com.lorvirel.appstore.databinding.CloudAppManagerBinding2;
import com.lorvirel.appstore.databinding.AdTaskItemBinding4;
import com.lorvirel.appstore.databinding.AppItemBinding16;
import com.lorvirel.appstore.databinding.PosterItemBinding2;
import com.lorvirel.appstore.databinding.SearchKeyboardBinding2;
import com.lorvirel.appstore.databinding.AppItemBinding17;
import com.lorvirel.appstore.databinding.RankAppItemBinding2;
import com.lorvirel.appstore.databinding.TextTitleBinding;
import com.lorvirel.appstore.databinding.GuessKeyBinding;
import com.lorvirel.appstore.databinding.TopicItemBinding4;
import com.lorvirel.appstore.databinding.LayoutComponentItemRecyclerBinding;
import com.lorvirel.appstore.databinding.LayoutMessageBoxBinding;
import com.lorvirel.appstore.databinding.PopupDownloadMenuBinding;
import com.lorvirel.appstore.databinding.AdLoginBinding;
import com.lorvirel.appstore.databinding.AutoRenewBinding;
import com.lorvirel.appstore.databinding.UpgradeBinding;
import com.lorvirel.appstore.databinding.ConfirmDialogBinding3;
import com.lorvirel.appstore.databinding.AdBackBinding;
import com.lorvirel.appstore.databinding.ContainerBinding2;
import com.lorvirel.appstore.databinding.EmptyGridBinding3;
import com.lorvirel.appstore.databinding.GridBinding;
import com.lorvirel.appstore.databinding.UninstallItemBinding;
import com.lorvirel.appstore.databinding.ItemCreditActiveBinding2;
import com.lorvirel.appstore.databinding.ActivityCloudAppRunBinding2;
import com.lorvirel.appstore.databinding.ItemDetailAssetBinding;
import com.lorvirel.appstore.databinding.ItemDetailRecommendCommodityBinding;
import com.lorvirel.appstore.databinding.ItemFooterBinding;
import com.lorvirel.appstore.databinding.ItemHomePlateSearchEmptyBinding2;
import com.lorvirel.appstore.databinding.ItemPayorderBinding;
import com.lorvirel.appstore.databinding.ItemRankMoreBinding;
import com.lorvirel.appstore.databinding.ItemSearchHomeAppBinding2;
import com.lorvirel.appstore.databinding.ItemSearchShortvBinding2;
import com.lorvirel.appstore.databinding.ItemTopicOneBinding;
import com.lorvirel.appstore.databinding.LayoutContentRankBinding;
import com.lorvirel.appstore.databinding.LayoutPayItemBinding;
import com.lorvirel.appstore.databinding.PopupManagerMenuBinding;
import com.lorvirel.appstore.databinding.ActivityDetailBinding;
import com.lorvirel.appstore.databinding.ActivityRankListBinding2;
import com.lorvirel.appstore.databinding.ActivitySubscribeInsertBinding;
import com.lorvirel.appstore.databinding.DialogAppRunBinding;
import com.lorvirel.appstore.databinding.DialogEnvServicesBinding;
import com.lorvirel.appstore.databinding.UninstallDialogBindingImpl;
import com.lorvirel.appstore.databinding.QrCodeBindingImpl;
import com.lorvirel.appstore.databinding.LoadMoreGridBindingImpl;
import com.lorvirel.appstore.databinding.ConsumerAuthBindingImpl;
import com.lorvirel.appstore.databinding.CreditSubscriptionBindingImpl;
import com.lorvirel.appstore.databinding.CommodityDetailBindingImpl;
import com.lorvirel.appstore.databinding.DetailDescriptionBindingImpl;
import com.lorvirel.appstore.databinding.DetailRecommendBindingImpl;
import com.lorvirel.appstore.databinding.PlateDetailBindingImpl;
import com.lorvirel.appstore.databinding.PlateSearchGuessBindingImpl;
import com.lorvirel.appstore.databinding.PersonalBannerBindingImpl;
import com.lorvirel.appstore.databinding.RankAppBindingImpl;
import com.lorvirel.appstore.databinding.SearchHomeGuessBindingImpl;
import com.lorvirel.appstore.databinding.HtmlTextBindingImpl;
import com.lorvirel.appstore.databinding.TopicBindingImpl;
import com.lorvirel.appstore.databinding.VerticalContentBindingImpl;
import com.lorvirel.appstore.databinding.LoadMoreGridBinding2;
import com.lorvirel.appstore.databinding.DownloadBinding;
import com.lorvirel.appstore.databinding.FocusButtonsBinding;
import com.lorvirel.appstore.databinding.PersonalAccountLayoutBinding;
import com.lanbefen.appstore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout served here is registered in four places, and all four must agree: a LAYOUT_
 * constant, a put into layoutIdToIndex, a case in the creator method whose block of 50 contains
 * that constant, and an sKeys entry in InnerLayoutIdLookup whose key is the exact tag string that
 * case compares. Leave out the case and getDataBinder returns null for the layout. Let the two tag
 * strings differ and getLayoutId resolves a tag whose binding then fails with
 * IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices begin at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as a layout this mapper does not serve, so an index of 0 could not be told apart from
   * a miss. Index 1 gives (1 - 1) / 50 = 0, the first block. Activity layouts take 1 to 59 in this
   * run: 1 to 50 fall in block 0 and 51 to 59 in block 1.
   */
  private static final int LAYOUT_ACTIVITYAPPLIST = 1;
  /**
   * Every LAYOUT_ value must be unique. Two constants with the same value always land in the same
   * block, so their cases meet in one switch and fail to compile as duplicate case labels. If only
   * one of them has a case, the other layout is dispatched to that case and fails its tag check
   * with IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYAPPMANAGER = 2;
  /**
   * Constant names follow the layout name, upper-cased with the underscores dropped, so
   * activity_app_uninstall becomes LAYOUT_ACTIVITYAPPUNINSTALL. Searching for that form finds the
   * put and the case. LAYOUT_ACTIVITYESKITAPP, paired with activity_dradelor_app, does not follow
   * the pattern, so trace that layout by its layout name.
   */
  private static final int LAYOUT_ACTIVITYAPPUNINSTALL = 3;
  private static final int LAYOUT_ACTIVITYAUTHPERMISSION = 4;
  private static final int LAYOUT_ACTIVITYAUTHORIZEMANAGER = 5;
  private static final int LAYOUT_ACTIVITYAUTHORIZERELIEVE = 6;
  private static final int LAYOUT_ACTIVITYBRIDGEAPP = 7;
  private static final int LAYOUT_ACTIVITYBRIDGECLOUD = 8;
  private static final int LAYOUT_ACTIVITYBRIDGEIOT = 9;
  private static final int LAYOUT_ACTIVITYBRIDGEVIDEO = 10;
  private static final int LAYOUT_ACTIVITYCLOUDAPP = 11;
  private static final int LAYOUT_ACTIVITYCLOUDAPPRUN = 12;
  private static final int LAYOUT_ACTIVITYCOMMODITY = 13;
  private static final int LAYOUT_ACTIVITYCOMMUNITY = 14;
  private static final int LAYOUT_ACTIVITYCONSUMER = 15;
  private static final int LAYOUT_ACTIVITYCONSUMERLOGIN = 16;
  private static final int LAYOUT_ACTIVITYCREDIT = 17;
  private static final int LAYOUT_ACTIVITYCREDITACTIVE = 18;
  private static final int LAYOUT_ACTIVITYCREDITAPP = 19;
  private static final int LAYOUT_ACTIVITYCREDITCOMMODITY = 20;
  private static final int LAYOUT_ACTIVITYCREDITCOUPON = 21;
  private static final int LAYOUT_ACTIVITYCREDITDETAIL = 22;
  private static final int LAYOUT_ACTIVITYCREDITPROPERTY = 23;
  private static final int LAYOUT_ACTIVITYCREDITRECORD = 24;
  private static final int LAYOUT_ACTIVITYCROSSSCREEN = 25;
  private static final int LAYOUT_ACTIVITYDETAIL = 26;
  private static final int LAYOUT_ACTIVITYDETAILROUTER = 27;
  private static final int LAYOUT_ACTIVITYDEVICEINFO = 28;
  private static final int LAYOUT_ACTIVITYDOWNLOAD = 29;
  private static final int LAYOUT_ACTIVITYENV = 30;
  /**
   * The value 31 is stored for activity_dradelor_app in layoutIdToIndex, and the case under this
   * constant checks layout/activity_dradelor_app_0. Any layout-to-index question about it is
   * answered by that put and that tag, not by this constant's spelling.
   */
  private static final int LAYOUT_ACTIVITYESKITAPP = 31;
  private static final int LAYOUT_ACTIVITYHOME = 32;
  private static final int LAYOUT_ACTIVITYINSTALLATION = 33;
  /**
   * Index 34 belongs to activity_logoff. activity_user_logoff is a separate layout with index 304
   * and its own tag string, so the two never share a case or a binding class.
   */
  private static final int LAYOUT_ACTIVITYLOGOFF = 34;
  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 35;
  private static final int LAYOUT_ACTIVITYPAY = 36;
  private static final int LAYOUT_ACTIVITYPAYORDER = 37;
  private static final int LAYOUT_ACTIVITYPAYSETTING = 38;
  private static final int LAYOUT_ACTIVITYRANKLIST = 39;
  private static final int LAYOUT_ACTIVITYRECOMMENDUNINSTALL = 40;
  private static final int LAYOUT_ACTIVITYRECOMMENDVIRTUAL = 41;
  private static final int LAYOUT_ACTIVITYREPORTQUESTION = 42;
  private static final int LAYOUT_ACTIVITYROUTER = 43;
  private static final int LAYOUT_ACTIVITYSALEDETAIL = 44;
  private static final int LAYOUT_ACTIVITYSEARCH = 45;
  private static final int LAYOUT_ACTIVITYSETTING = 46;
  private static final int LAYOUT_ACTIVITYSHAREDPLAY = 47;
  private static final int LAYOUT_ACTIVITYSPECIAL = 48;
  private static final int LAYOUT_ACTIVITYSPECIALCATEGORY = 49;
  /**
   * Index 50 closes block 0: (50 - 1) / 50 is 49 / 50, which integer division truncates to 0.
   * activity_splash is therefore the last case of createBinding1To50.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 50;
  /**
   * Index 51 opens block 1: (51 - 1) / 50 = 1. Its case has to live in createBinding51To100. A
   * case for 51 written into createBinding1To50 would compile but never run, and getDataBinder
   * would return null for activity_store_upgrade.
   */
  private static final int LAYOUT_ACTIVITYSTOREUPGRADE = 51;
  private static final int LAYOUT_ACTIVITYSUBSCRIBEINSERT = 52;
  private static final int LAYOUT_ACTIVITYSUBSCRIBESETTING = 53;
  private static final int LAYOUT_ACTIVITYTHIRDLOGIN = 54;
  private static final int LAYOUT_ACTIVITYTOPFLOOR = 55;
  private static final int LAYOUT_ACTIVITYUPGRADE = 56;
  private static final int LAYOUT_ACTIVITYUSERLOGIN = 57;
  private static final int LAYOUT_ACTIVITYVIDEOAPP = 58;
  /**
   * Index 59 is the last activity in this run and shares block 1 with the dialogs and four
   * fragments. Which creator method builds a layout depends only on its number, not on whether it
   * is an activity, dialog, fragment or item.
   */
  private static final int LAYOUT_ACTIVITYWEB = 59;
  /**
   * Dialog layouts take 60 to 94. Because (60 - 1) / 50 = 1 and (94 - 1) / 50 = 1, all 35 of them
   * are built in createBinding51To100, with no dialog case in any other creator method.
   */
  private static final int LAYOUT_DIALOGADPLAYER = 60;
  private static final int LAYOUT_DIALOGALERT = 61;
  private static final int LAYOUT_DIALOGAPPDELETE = 62;
  private static final int LAYOUT_DIALOGAPPINFO = 63;
  private static final int LAYOUT_DIALOGAPPPAID = 64;
  private static final int LAYOUT_DIALOGAPPRUN = 65;
  private static final int LAYOUT_DIALOGAUTHCHECK = 66;
  private static final int LAYOUT_DIALOGAUTHORIZERELIEVE = 67;
  private static final int LAYOUT_DIALOGCERTIFICATEDETAIL = 68;
  private static final int LAYOUT_DIALOGCLEAN = 69;
  /**
   * The name repeats the layout name dialog_commodity_detai letter for letter. The tag its case
   * checks, layout/dialog_commodity_detai_0, has the same spelling, and the sKeys key must keep it
   * for getLayoutId to find the layout.
   */
  private static final int LAYOUT_DIALOGCOMMODITYDETAI = 70;
  private static final int LAYOUT_DIALOGCOMMODITYEXCHANGE = 71;
  private static final int LAYOUT_DIALOGCREDITPRIZE = 72;
  private static final int LAYOUT_DIALOGDETAILDESCRIPTION = 73;
  private static final int LAYOUT_DIALOGDETAILIMG = 74;
  private static final int LAYOUT_DIALOGDETAILINFO = 75;
  private static final int LAYOUT_DIALOGDETAILVIDEO = 76;
  private static final int LAYOUT_DIALOGDOWNAD = 77;
  private static final int LAYOUT_DIALOGENVSERVICES = 78;
  private static final int LAYOUT_DIALOGEXITRETENTION = 79;
  private static final int LAYOUT_DIALOGGOAL = 80;
  private static final int LAYOUT_DIALOGORDERDETAILQR = 81;
  private static final int LAYOUT_DIALOGPAYORDER = 82;
  private static final int LAYOUT_DIALOGPERMISSION = 83;
  private static final int LAYOUT_DIALOGPRIVACY = 84;
  private static final int LAYOUT_DIALOGPRIZEHAND = 85;
  private static final int LAYOUT_DIALOGSELFUPGRADE = 86;
  private static final int LAYOUT_DIALOGSTARTUP = 87;
  private static final int LAYOUT_DIALOGSUBSCRIBE = 88;
  private static final int LAYOUT_DIALOGSUBSCRIBECHANGE = 89;
  private static final int LAYOUT_DIALOGTOPFLOOR = 90;
  private static final int LAYOUT_DIALOGUNINSTALLAPP = 91;
  private static final int LAYOUT_DIALOGUPGRADEALLTIP = 92;
  private static final int LAYOUT_DIALOGUPGRADETIP = 93;
  private static final int LAYOUT_DIALOGUSERLOGOUT = 94;
  /**
   * 95 and 96 are the two exo_player_ layouts. Both fall in block 1, since (95 - 1) / 50 = 1 and
   * (96 - 1) / 50 = 1, and they are dispatched like every other layout here.
   */
  private static final int LAYOUT_EXOPLAYERERROR = 95;
  private static final int LAYOUT_EXOPLAYERVIEWPLACEHOLDER = 96;
  /**
   * Fragment layouts take 97 to 127 and cross a block edge. 97 to 100 give quotient 1 and are
   * built by createBinding51To100. 101 to 127 give quotient 2 and go to createBinding101To150.
   * Editing the fragment cases therefore means looking in two methods.
   */
  private static final int LAYOUT_FRAGMENTCATEGORY = 97;
  private static final int LAYOUT_FRAGMENTCONTENT = 98;
  private static final int LAYOUT_FRAGMENTCREDITACTIVEAPP = 99;
  /**
   * Index 100 is the last of block 1: (100 - 1) / 50 = 99 / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTCREDITACTIVEDRAW = 100;
  /**
   * Index 101 is the first of block 2: (101 - 1) / 50 = 2. This is why fragment_credit_certificate
   * and fragment_credit_active_draw, neighbours by number, sit in different creator methods.
   */
  private static final int LAYOUT_FRAGMENTCREDITCERTIFICATE = 101;
  private static final int LAYOUT_FRAGMENTCREDITCOUPON = 102;
  private static final int LAYOUT_FRAGMENTCREDITORDER = 103;
  private static final int LAYOUT_FRAGMENTCREDITORDERQR = 104;
  private static final int LAYOUT_FRAGMENTCREDITRECORD = 105;
  private static final int LAYOUT_FRAGMENTDETAIL = 106;
  private static final int LAYOUT_FRAGMENTDETAILSPECIAL = 107;
  private static final int LAYOUT_FRAGMENTDYNAMICAPP = 108;
  private static final int LAYOUT_FRAGMENTPAY = 109;
  private static final int LAYOUT_FRAGMENTPAYAGREEMENT = 110;
  private static final int LAYOUT_FRAGMENTPAYLOGIN = 111;
  private static final int LAYOUT_FRAGMENTPERSONAL = 112;
  private static final int LAYOUT_FRAGMENTPLUGIN = 113;
  private static final int LAYOUT_FRAGMENTRANK = 114;
  private static final int LAYOUT_FRAGMENTSEARCHAPP = 115;
  private static final int LAYOUT_FRAGMENTSEARCHHOME = 116;
  private static final int LAYOUT_FRAGMENTSEARCHVIDEO = 117;
  private static final int LAYOUT_FRAGMENTTHIRDAUTHRIZE = 118;
  private static final int LAYOUT_FRAGMENTTHIRDBIND = 119;
  private static final int LAYOUT_FRAGMENTTHIRDLOGIN = 120;
  private static final int LAYOUT_FRAGMENTTHIRDSWITCH = 121;
  private static final int LAYOUT_FRAGMENTTHIRDWEB = 122;
  private static final int LAYOUT_FRAGMENTTOPICFIVE = 123;
  private static final int LAYOUT_FRAGMENTTOPICFOUR = 124;
  private static final int LAYOUT_FRAGMENTTOPICONE = 125;
  private static final int LAYOUT_FRAGMENTTOPICTHREE = 126;
  private static final int LAYOUT_FRAGMENTTOPICTWO = 127;
  /**
   * Item layouts take 128 to 264, the longest run. They span four creator methods: 128 to 150 in
   * block 2, 151 to 200 in block 3, 201 to 250 in block 4 and 251 to 264 in block 5.
   */
  private static final int LAYOUT_ITEMADVIEW = 128;
  private static final int LAYOUT_ITEMAPPUNINSTALL2 = 129;
  private static final int LAYOUT_ITEMAUTHORIZEAPP = 130;
  private static final int LAYOUT_ITEMBRIDGEPLAYERLIST = 131;
  private static final int LAYOUT_ITEMCATEGORYADVIEW = 132;
  private static final int LAYOUT_ITEMCATEGORYCONTENT = 133;
  private static final int LAYOUT_ITEMCATEGORYCONTENTNORMAL = 134;
  private static final int LAYOUT_ITEMCATEGORYMENU = 135;
  private static final int LAYOUT_ITEMCLOUDAPP = 136;
  private static final int LAYOUT_ITEMCLOUDAPPPLATEJS = 137;
  private static final int LAYOUT_ITEMCOMMUNITY = 138;
  private static final int LAYOUT_ITEMCOMMUNITYAPP = 139;
  private static final int LAYOUT_ITEMCONTENTRANK = 140;
  private static final int LAYOUT_ITEMCREDITACTIVE = 141;
  private static final int LAYOUT_ITEMCREDITACTIVEAPP = 142;
  private static final int LAYOUT_ITEMCREDITAPP = 143;
  private static final int LAYOUT_ITEMCREDITAPPLIST = 144;
  private static final int LAYOUT_ITEMCREDITCERTIFICATE = 145;
  private static final int LAYOUT_ITEMCREDITCOMMODITY = 146;
  private static final int LAYOUT_ITEMCREDITCOUPON = 147;
  private static final int LAYOUT_ITEMCREDITDETAIL = 148;
  private static final int LAYOUT_ITEMCREDITDRAW = 149;
  /**
   * Index 150 is the last of block 2: (150 - 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_ITEMCREDITIMG = 150;
  /**
   * Index 151 is the first of block 3: (151 - 1) / 50 = 3, so item_credit_order is handled by
   * createBinding151To200.
   */
  private static final int LAYOUT_ITEMCREDITORDER = 151;
  private static final int LAYOUT_ITEMCREDITPROPERTYMENU = 152;
  private static final int LAYOUT_ITEMCREDITRECORD = 153;
  private static final int LAYOUT_ITEMDETAILADVIEW = 154;
  private static final int LAYOUT_ITEMDETAILASSET = 155;
  private static final int LAYOUT_ITEMDETAILASSETIMG = 156;
  private static final int LAYOUT_ITEMDETAILASSETVIDEO = 157;
  private static final int LAYOUT_ITEMDETAILDATAHORIZON = 158;
  private static final int LAYOUT_ITEMDETAILDESCRIPTION = 159;
  private static final int LAYOUT_ITEMDETAILDESCRIPTIONAD = 160;
  private static final int LAYOUT_ITEMDETAILDESCRIPTIONIMG = 161;
  private static final int LAYOUT_ITEMDETAILDESCRIPTIONIMGNEW = 162;
  private static final int LAYOUT_ITEMDETAILDESCRIPTIONTITLE = 163;
  private static final int LAYOUT_ITEMDETAILFOOT = 164;
  private static final int LAYOUT_ITEMDETAILMENU = 165;
  private static final int LAYOUT_ITEMDETAILMORE = 166;
  private static final int LAYOUT_ITEMDETAILRECOMMEND = 167;
  private static final int LAYOUT_ITEMDETAILRECOMMENDCOMMODITY = 168;
  private static final int LAYOUT_ITEMDETAILRECOMMENDFIXED = 169;
  /**
   * Index 170 belongs to item_detail_recommend_fixed2, next to 169 for
   * item_detail_recommend_fixed. Both lie in block 3, since 168 / 50 = 3 and 169 / 50 = 3, and
   * their cases sit side by side.
   */
  private static final int LAYOUT_ITEMDETAILRECOMMENDFIXED2 = 170;
  private static final int LAYOUT_ITEMDETAILRECOMMENDVIDEO = 171;
  private static final int LAYOUT_ITEMDETAILSECTIONTITLE = 172;
  private static final int LAYOUT_ITEMDEVICEINFO = 173;
  private static final int LAYOUT_ITEMDOWNADVIEW = 174;
  private static final int LAYOUT_ITEMDOWNLOADLIST = 175;
  private static final int LAYOUT_ITEMENVDEVICE = 176;
  private static final int LAYOUT_ITEMENVSERVICE = 177;
  private static final int LAYOUT_ITEMENVSERVICECONTENT = 178;
  private static final int LAYOUT_ITEMEXITRETENTIONAPP = 179;
  private static final int LAYOUT_ITEMEXITRETENTIONPOSTER = 180;
  private static final int LAYOUT_ITEMFOOTER = 181;
  private static final int LAYOUT_ITEMHOMEBANNER = 182;
  private static final int LAYOUT_ITEMHOMEDATA = 183;
  private static final int LAYOUT_ITEMHOMEDATAHORIZON = 184;
  private static final int LAYOUT_ITEMHOMEDATAVERTICAL = 185;
  private static final int LAYOUT_ITEMHOMEFIVE = 186;
  private static final int LAYOUT_ITEMHOMEFOUR = 187;
  private static final int LAYOUT_ITEMHOMEGIF = 188;
  private static final int LAYOUT_ITEMHOMEONE = 189;
  private static final int LAYOUT_ITEMHOMEPLATE = 190;
  private static final int LAYOUT_ITEMHOMEPLATESEARCH = 191;
  private static final int LAYOUT_ITEMHOMEPLATESEARCH2 = 192;
  private static final int LAYOUT_ITEMHOMEPLATESEARCHEDIT = 193;
  private static final int LAYOUT_ITEMHOMEPLATESEARCHEMPTY = 194;
  private static final int LAYOUT_ITEMHOMESEARCHGUESS = 195;
  private static final int LAYOUT_ITEMHOMESEVEN = 196;
  private static final int LAYOUT_ITEMHOMESIX = 197;
  private static final int LAYOUT_ITEMHOMESTUBINSTALL = 198;
  private static final int LAYOUT_ITEMHOMESTUBSUBSCRIPT = 199;
  /**
   * Index 200 is the last of block 3: (200 - 1) / 50 = 199 / 50 = 3.
   */
  private static final int LAYOUT_ITEMHOMESTUBTITLE = 200;
  /**
   * Index 201 is the first of block 4: (201 - 1) / 50 = 4, so item_home_three is handled by
   * createBinding201To250.
   */
  private static final int LAYOUT_ITEMHOMETHREE = 201;
  private static final int LAYOUT_ITEMHOMETWO = 202;
  private static final int LAYOUT_ITEMHOMEVIDEO = 203;
  private static final int LAYOUT_ITEMINSTALLATION = 204;
  private static final int LAYOUT_ITEMLONGVSOURCE = 205;
  private static final int LAYOUT_ITEMMANAGERAPPLIST = 206;
  private static final int LAYOUT_ITEMPAYORDER = 207;
  private static final int LAYOUT_ITEMPERSONALBANNER = 208;
  private static final int LAYOUT_ITEMPERSONALFUNCTION = 209;
  private static final int LAYOUT_ITEMPERSONALFUNCTIONLAYOUT = 210;
  private static final int LAYOUT_ITEMPERSONALMANAGERAPPLIST = 211;
  private static final int LAYOUT_ITEMPERSONALPUSHRMD = 212;
  private static final int LAYOUT_ITEMPERSONALRECOMMEND = 213;
  private static final int LAYOUT_ITEMPLATEJS = 214;
  private static final int LAYOUT_ITEMPLATEVIDEO = 215;
  private static final int LAYOUT_ITEMPLAYERLIST = 216;
  private static final int LAYOUT_ITEMRANK = 217;
  private static final int LAYOUT_ITEMRANKCONTENT = 218;
  private static final int LAYOUT_ITEMRANKLIST = 219;
  private static final int LAYOUT_ITEMRANKMORE = 220;
  private static final int LAYOUT_ITEMRANKTITLE = 221;
  private static final int LAYOUT_ITEMRECOMMEND = 222;
  private static final int LAYOUT_ITEMRECOMMENDTITLE = 223;
  private static final int LAYOUT_ITEMSALEDESCRIPTION = 224;
  private static final int LAYOUT_ITEMSALEMAIN = 225;
  private static final int LAYOUT_ITEMSALEVIDEO = 226;
  private static final int LAYOUT_ITEMSEARCHCOMMENDTITLEPADING = 227;
  private static final int LAYOUT_ITEMSEARCHCONTENT = 228;
  private static final int LAYOUT_ITEMSEARCHFOOTER = 229;
  private static final int LAYOUT_ITEMSEARCHGUESSFOOTER = 230;
  private static final int LAYOUT_ITEMSEARCHGUESSHEADER = 231;
  private static final int LAYOUT_ITEMSEARCHGUESSKEY = 232;
  private static final int LAYOUT_ITEMSEARCHHOMEAPP = 233;
  private static final int LAYOUT_ITEMSEARCHHOMEGUESSKEY = 234;
  private static final int LAYOUT_ITEMSEARCHHOMEKEYBOARD = 235;
  private static final int LAYOUT_ITEMSEARCHHOMETITLE = 236;
  private static final int LAYOUT_ITEMSEARCHHOMEWRAPADVIEW = 237;
  private static final int LAYOUT_ITEMSEARCHHOTKEY = 238;
  private static final int LAYOUT_ITEMSEARCHKEY = 239;
  private static final int LAYOUT_ITEMSEARCHLOADMORE = 240;
  private static final int LAYOUT_ITEMSEARCHLONGV = 241;
  private static final int LAYOUT_ITEMSEARCHRECOMMEND = 242;
  private static final int LAYOUT_ITEMSEARCHRECOMMENDADVIEW = 243;
  private static final int LAYOUT_ITEMSEARCHRECOMMENDPOSTER = 244;
  private static final int LAYOUT_ITEMSEARCHSHORTTITLE = 245;
  private static final int LAYOUT_ITEMSEARCHSHORTV = 246;
  private static final int LAYOUT_ITEMSEARCHTITLEPADING = 247;
  private static final int LAYOUT_ITEMSECTIONTITLE = 248;
  private static final int LAYOUT_ITEMSUBSCRIBECATEGORY = 249;
  /**
   * Index 250 is the last of block 4: (250 - 1) / 50 = 249 / 50 = 4.
   */
  private static final int LAYOUT_ITEMSUBSCRIBECONTENT = 250;
  /**
   * Index 251 is the first of block 5: (251 - 1) / 50 = 5, so item_subscribe_insert is handled by
   * createBinding251To300.
   */
  private static final int LAYOUT_ITEMSUBSCRIBEINSERT = 251;
  private static final int LAYOUT_ITEMSUBSCRIBEINSERTAPP = 252;
  private static final int LAYOUT_ITEMSUBSCRIBETITLE = 253;
  private static final int LAYOUT_ITEMTAB = 254;
  private static final int LAYOUT_ITEMTABSTUB = 255;
  private static final int LAYOUT_ITEMTHIRDUSERHISTORY = 256;
  private static final int LAYOUT_ITEMTOPICFIVE = 257;
  private static final int LAYOUT_ITEMTOPICFOUR = 258;
  private static final int LAYOUT_ITEMTOPICONE = 259;
  private static final int LAYOUT_ITEMTOPICTHREE = 260;
  private static final int LAYOUT_ITEMTOPICTWO = 261;
  private static final int LAYOUT_ITEMUPGRADELIST = 262;
  private static final int LAYOUT_ITEMUSERHISTORY = 263;
  private static final int LAYOUT_ITEMWRAPADVIEW = 264;
  /**
   * The layout_-prefixed layouts take 265 to 295. All of them are in block 5, since (265 - 1) / 50
   * = 5 and (295 - 1) / 50 = 5.
   */
  private static final int LAYOUT_LAYOUTADHEADER = 265;
  private static final int LAYOUT_LAYOUTADVIEW = 266;
  private static final int LAYOUT_LAYOUTBRIDGEPLAYER = 267;
  private static final int LAYOUT_LAYOUTCLOUDAPPEMPTY = 268;
  private static final int LAYOUT_LAYOUTCOMPONENTCREDITITEMRECYCLER = 269;
  private static final int LAYOUT_LAYOUTCOMPONENTGROUP = 270;
  private static final int LAYOUT_LAYOUTCOMPONENTITEMRECYCLER = 271;
  private static final int LAYOUT_LAYOUTCONTENTRANK = 272;
  private static final int LAYOUT_LAYOUTCONTENTRANKITEM = 273;
  private static final int LAYOUT_LAYOUTCREDITHEADER = 274;
  private static final int LAYOUT_LAYOUTDETAILAPPHEADER = 275;
  private static final int LAYOUT_LAYOUTDETAILPLAYER = 276;
  private static final int LAYOUT_LAYOUTDETAILVIDEOHEADER = 277;
  private static final int LAYOUT_LAYOUTDOWNLOADPLUGIN = 278;
  private static final int LAYOUT_LAYOUTDOWNLOADTITLEBAR = 279;
  private static final int LAYOUT_LAYOUTFOCUSVIEW = 280;
  private static final int LAYOUT_LAYOUTFOCUSVIEWLAYOUT = 281;
  private static final int LAYOUT_LAYOUTHOMEPLATEVIDEO = 282;
  private static final int LAYOUT_LAYOUTHOMESTUBTOP = 283;
  private static final int LAYOUT_LAYOUTMESSAGEBOX = 284;
  private static final int LAYOUT_LAYOUTPAYITEM = 285;
  private static final int LAYOUT_LAYOUTPERSONALACCOUNTLAYOUT = 286;
  private static final int LAYOUT_LAYOUTPERSONALHEADER = 287;
  private static final int LAYOUT_LAYOUTPERSONALJSLAYOUT = 288;
  private static final int LAYOUT_LAYOUTPLATEPLAYER = 289;
  private static final int LAYOUT_LAYOUTPLATETITLEVIEW = 290;
  private static final int LAYOUT_LAYOUTSHAREDPLAYERVIEW = 291;
  private static final int LAYOUT_LAYOUTSTANDARDPLAYER = 292;
  private static final int LAYOUT_LAYOUTSUBSCRIBEITEM = 293;
  private static final int LAYOUT_LAYOUTTAB = 294;
  private static final int LAYOUT_LAYOUTTITLEBAR = 295;
  /**
   * The popup layouts take 296 to 299, also in block 5: (296 - 1) / 50 = 5 and (299 - 1) / 50 = 5.
   */
  private static final int LAYOUT_POPUPCLOUDMANAGERMENU = 296;
  private static final int LAYOUT_POPUPDOWNLOADMENU = 297;
  private static final int LAYOUT_POPUPMANAGERMENU = 298;
  private static final int LAYOUT_POPUPSOURCESELECT = 299;
  /**
   * Index 300 is the last of block 5: (300 - 1) / 50 = 5. The view_ layouts are split across
   * blocks: view_detail_progress_text is here, and the other three, from 301 on, are in block 6.
   */
  private static final int LAYOUT_VIEWDETAILPROGRESSTEXT = 300;
  /**
   * Index 301 opens block 6, because (301 - 1) / 50 = 6 selects createBinding301To305.
   */
  private static final int LAYOUT_VIEWPROGRESSTEXT = 301;
  private static final int LAYOUT_VIEWSEARCH = 302;
  /**
   * 303 is the highest index of the generated table, and both table capacities are sized to it. A
   * new index 306 would compute (306 - 1) / 50 = 6 and go to createBinding301To305. With no case
   * there, it would silently return null. Adding it means adding a case there, and renaming the
   * method keeps its name true.
   */
  private static final int LAYOUT_VIEWTOPIC = 303;
  // activity_user_logoff came after the generated table; it takes the next index.
  private static final int LAYOUT_ACTIVITYUSERLOGOFF = 304;
  // item_message (MessageBoxActivity's rows) came after the generated table too.
  private static final int LAYOUT_ITEMMESSAGE = 305;

  /**
   * Keys are R.layout ids and values are the private indices. SparseIntArray keeps its keys in a
   * sorted array and finds them by binary search, so a lookup avoids boxing and costs about log2
   * of the 305 entries. The number passed in is only a starting size: put enlarges the arrays when
   * needed, so entries beyond it still fit.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(303);

  static {
    // The order of these puts does not affect lookups, because SparseIntArray sorts by key. A
    // second put with the same layout id would overwrite the first index and leave the earlier
    // pairing unreachable.
    layoutIdToIndex.put(R.layout.activity_app_list, LAYOUT_ACTIVITYAPPLIST);
    layoutIdToIndex.put(R.layout.activity_app_manager, LAYOUT_ACTIVITYAPPMANAGER);
    layoutIdToIndex.put(R.layout.activity_app_uninstall, LAYOUT_ACTIVITYAPPUNINSTALL);
    layoutIdToIndex.put(R.layout.activity_auth_permission, LAYOUT_ACTIVITYAUTHPERMISSION);
    layoutIdToIndex.put(R.layout.activity_authorize_manager, LAYOUT_ACTIVITYAUTHORIZEMANAGER);
    layoutIdToIndex.put(R.layout.activity_authorize_relieve, LAYOUT_ACTIVITYAUTHORIZERELIEVE);
    layoutIdToIndex.put(R.layout.activity_bridge_app, LAYOUT_ACTIVITYBRIDGEAPP);
    layoutIdToIndex.put(R.layout.activity_bridge_cloud, LAYOUT_ACTIVITYBRIDGECLOUD);
    layoutIdToIndex.put(R.layout.activity_bridge_iot, LAYOUT_ACTIVITYBRIDGEIOT);
    layoutIdToIndex.put(R.layout.activity_bridge_video, LAYOUT_ACTIVITYBRIDGEVIDEO);
    layoutIdToIndex.put(R.layout.activity_cloud_app, LAYOUT_ACTIVITYCLOUDAPP);
    layoutIdToIndex.put(R.layout.activity_cloud_app_run, LAYOUT_ACTIVITYCLOUDAPPRUN);
    layoutIdToIndex.put(R.layout.activity_commodity, LAYOUT_ACTIVITYCOMMODITY);
    layoutIdToIndex.put(R.layout.activity_community, LAYOUT_ACTIVITYCOMMUNITY);
    layoutIdToIndex.put(R.layout.activity_consumer, LAYOUT_ACTIVITYCONSUMER);
    layoutIdToIndex.put(R.layout.activity_consumer_login, LAYOUT_ACTIVITYCONSUMERLOGIN);
    layoutIdToIndex.put(R.layout.activity_credit, LAYOUT_ACTIVITYCREDIT);
    layoutIdToIndex.put(R.layout.activity_credit_active, LAYOUT_ACTIVITYCREDITACTIVE);
    layoutIdToIndex.put(R.layout.activity_credit_app, LAYOUT_ACTIVITYCREDITAPP);
    layoutIdToIndex.put(R.layout.activity_credit_commodity, LAYOUT_ACTIVITYCREDITCOMMODITY);
    layoutIdToIndex.put(R.layout.activity_credit_coupon, LAYOUT_ACTIVITYCREDITCOUPON);
    layoutIdToIndex.put(R.layout.activity_credit_detail, LAYOUT_ACTIVITYCREDITDETAIL);
    layoutIdToIndex.put(R.layout.activity_credit_property, LAYOUT_ACTIVITYCREDITPROPERTY);
    layoutIdToIndex.put(R.layout.activity_credit_record, LAYOUT_ACTIVITYCREDITRECORD);
    layoutIdToIndex.put(R.layout.activity_cross_screen, LAYOUT_ACTIVITYCROSSSCREEN);
    layoutIdToIndex.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    layoutIdToIndex.put(R.layout.activity_detail_router, LAYOUT_ACTIVITYDETAILROUTER);
    layoutIdToIndex.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    layoutIdToIndex.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    layoutIdToIndex.put(R.layout.activity_env, LAYOUT_ACTIVITYENV);
    // This put ties activity_dradelor_app to index 31, whose constant is named
    // LAYOUT_ACTIVITYESKITAPP. The case under that constant checks the dradelor tag, so the link
    // between layout and case runs through the value, not the name.
    layoutIdToIndex.put(R.layout.activity_dradelor_app, LAYOUT_ACTIVITYESKITAPP);
    layoutIdToIndex.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIdToIndex.put(R.layout.activity_installation, LAYOUT_ACTIVITYINSTALLATION);
    layoutIdToIndex.put(R.layout.activity_logoff, LAYOUT_ACTIVITYLOGOFF);
    layoutIdToIndex.put(R.layout.activity_message_setting, LAYOUT_ACTIVITYMESSAGESETTING);
    layoutIdToIndex.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    layoutIdToIndex.put(R.layout.activity_payorder, LAYOUT_ACTIVITYPAYORDER);
    layoutIdToIndex.put(R.layout.activity_paysetting, LAYOUT_ACTIVITYPAYSETTING);
    layoutIdToIndex.put(R.layout.activity_rank_list, LAYOUT_ACTIVITYRANKLIST);
    layoutIdToIndex.put(R.layout.activity_recommend_uninstall, LAYOUT_ACTIVITYRECOMMENDUNINSTALL);
    layoutIdToIndex.put(R.layout.activity_recommend_virtual, LAYOUT_ACTIVITYRECOMMENDVIRTUAL);
    layoutIdToIndex.put(R.layout.activity_report_question, LAYOUT_ACTIVITYREPORTQUESTION);
    layoutIdToIndex.put(R.layout.activity_router, LAYOUT_ACTIVITYROUTER);
    layoutIdToIndex.put(R.layout.activity_sale_detail, LAYOUT_ACTIVITYSALEDETAIL);
    layoutIdToIndex.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIdToIndex.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdToIndex.put(R.layout.activity_shared_play, LAYOUT_ACTIVITYSHAREDPLAY);
    layoutIdToIndex.put(R.layout.activity_special, LAYOUT_ACTIVITYSPECIAL);
    layoutIdToIndex.put(R.layout.activity_special_category, LAYOUT_ACTIVITYSPECIALCATEGORY);
    layoutIdToIndex.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdToIndex.put(R.layout.activity_store_upgrade, LAYOUT_ACTIVITYSTOREUPGRADE);
    layoutIdToIndex.put(R.layout.activity_subscribe_insert, LAYOUT_ACTIVITYSUBSCRIBEINSERT);
    layoutIdToIndex.put(R.layout.activity_subscribe_setting, LAYOUT_ACTIVITYSUBSCRIBESETTING);
    layoutIdToIndex.put(R.layout.activity_third_login, LAYOUT_ACTIVITYTHIRDLOGIN);
    layoutIdToIndex.put(R.layout.activity_top_floor, LAYOUT_ACTIVITYTOPFLOOR);
    layoutIdToIndex.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    layoutIdToIndex.put(R.layout.activity_user_login, LAYOUT_ACTIVITYUSERLOGIN);
    layoutIdToIndex.put(R.layout.activity_video_app, LAYOUT_ACTIVITYVIDEOAPP);
    // Index 59, the last activity in this run. The one other activity layout,
    // activity_user_logoff, is put at the very end with 304.
    layoutIdToIndex.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // From here to dialog_user_logout the puts assign 60 through 94, one per dialog layout, which
    // matches the 35 dialog cases in createBinding51To100.
    layoutIdToIndex.put(R.layout.dialog_ad_player, LAYOUT_DIALOGADPLAYER);
    layoutIdToIndex.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    layoutIdToIndex.put(R.layout.dialog_app_delete, LAYOUT_DIALOGAPPDELETE);
    layoutIdToIndex.put(R.layout.dialog_app_info, LAYOUT_DIALOGAPPINFO);
    layoutIdToIndex.put(R.layout.dialog_app_paid, LAYOUT_DIALOGAPPPAID);
    layoutIdToIndex.put(R.layout.dialog_app_run, LAYOUT_DIALOGAPPRUN);
    layoutIdToIndex.put(R.layout.dialog_auth_check, LAYOUT_DIALOGAUTHCHECK);
    layoutIdToIndex.put(R.layout.dialog_authorize_relieve, LAYOUT_DIALOGAUTHORIZERELIEVE);
    layoutIdToIndex.put(R.layout.dialog_certificate_detail, LAYOUT_DIALOGCERTIFICATEDETAIL);
    layoutIdToIndex.put(R.layout.dialog_clean, LAYOUT_DIALOGCLEAN);
    layoutIdToIndex.put(R.layout.dialog_commodity_detai, LAYOUT_DIALOGCOMMODITYDETAI);
    layoutIdToIndex.put(R.layout.dialog_commodity_exchange, LAYOUT_DIALOGCOMMODITYEXCHANGE);
    layoutIdToIndex.put(R.layout.dialog_credit_prize, LAYOUT_DIALOGCREDITPRIZE);
    layoutIdToIndex.put(R.layout.dialog_detail_description, LAYOUT_DIALOGDETAILDESCRIPTION);
    layoutIdToIndex.put(R.layout.dialog_detail_img, LAYOUT_DIALOGDETAILIMG);
    layoutIdToIndex.put(R.layout.dialog_detail_info, LAYOUT_DIALOGDETAILINFO);
    layoutIdToIndex.put(R.layout.dialog_detail_video, LAYOUT_DIALOGDETAILVIDEO);
    layoutIdToIndex.put(R.layout.dialog_down_ad, LAYOUT_DIALOGDOWNAD);
    layoutIdToIndex.put(R.layout.dialog_env_services, LAYOUT_DIALOGENVSERVICES);
    layoutIdToIndex.put(R.layout.dialog_exit_retention, LAYOUT_DIALOGEXITRETENTION);
    layoutIdToIndex.put(R.layout.dialog_goal, LAYOUT_DIALOGGOAL);
    layoutIdToIndex.put(R.layout.dialog_order_detail_qr, LAYOUT_DIALOGORDERDETAILQR);
    layoutIdToIndex.put(R.layout.dialog_pay_order, LAYOUT_DIALOGPAYORDER);
    layoutIdToIndex.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    layoutIdToIndex.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    layoutIdToIndex.put(R.layout.dialog_prize_hand, LAYOUT_DIALOGPRIZEHAND);
    layoutIdToIndex.put(R.layout.dialog_self_upgrade, LAYOUT_DIALOGSELFUPGRADE);
    layoutIdToIndex.put(R.layout.dialog_startup, LAYOUT_DIALOGSTARTUP);
    layoutIdToIndex.put(R.layout.dialog_subscribe, LAYOUT_DIALOGSUBSCRIBE);
    layoutIdToIndex.put(R.layout.dialog_subscribe_change, LAYOUT_DIALOGSUBSCRIBECHANGE);
    layoutIdToIndex.put(R.layout.dialog_top_floor, LAYOUT_DIALOGTOPFLOOR);
    layoutIdToIndex.put(R.layout.dialog_uninstall_app, LAYOUT_DIALOGUNINSTALLAPP);
    layoutIdToIndex.put(R.layout.dialog_upgrade_all_tip, LAYOUT_DIALOGUPGRADEALLTIP);
    layoutIdToIndex.put(R.layout.dialog_upgrade_tip, LAYOUT_DIALOGUPGRADETIP);
    layoutIdToIndex.put(R.layout.dialog_user_logout, LAYOUT_DIALOGUSERLOGOUT);
    // The two exo_player_ layouts get 95 and 96 and go through the same lookup, dispatch and tag
    // check as the rest.
    layoutIdToIndex.put(R.layout.exo_player_error, LAYOUT_EXOPLAYERERROR);
    layoutIdToIndex.put(R.layout.exo_player_view_placeholder, LAYOUT_EXOPLAYERVIEWPLACEHOLDER);
    // The fragment puts assign 97 through 127, 31 layouts in all. The first four land in block 1
    // and the remaining 27 in block 2.
    layoutIdToIndex.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    layoutIdToIndex.put(R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    layoutIdToIndex.put(R.layout.fragment_credit_active_app, LAYOUT_FRAGMENTCREDITACTIVEAPP);
    layoutIdToIndex.put(R.layout.fragment_credit_active_draw, LAYOUT_FRAGMENTCREDITACTIVEDRAW);
    layoutIdToIndex.put(R.layout.fragment_credit_certificate, LAYOUT_FRAGMENTCREDITCERTIFICATE);
    layoutIdToIndex.put(R.layout.fragment_credit_coupon, LAYOUT_FRAGMENTCREDITCOUPON);
    layoutIdToIndex.put(R.layout.fragment_credit_order, LAYOUT_FRAGMENTCREDITORDER);
    layoutIdToIndex.put(R.layout.fragment_credit_orderqr, LAYOUT_FRAGMENTCREDITORDERQR);
    layoutIdToIndex.put(R.layout.fragment_credit_record, LAYOUT_FRAGMENTCREDITRECORD);
    layoutIdToIndex.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    layoutIdToIndex.put(R.layout.fragment_detail_special, LAYOUT_FRAGMENTDETAILSPECIAL);
    layoutIdToIndex.put(R.layout.fragment_dynamic_app, LAYOUT_FRAGMENTDYNAMICAPP);
    layoutIdToIndex.put(R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    layoutIdToIndex.put(R.layout.fragment_payagreement, LAYOUT_FRAGMENTPAYAGREEMENT);
    layoutIdToIndex.put(R.layout.fragment_paylogin, LAYOUT_FRAGMENTPAYLOGIN);
    layoutIdToIndex.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    layoutIdToIndex.put(R.layout.fragment_plugin, LAYOUT_FRAGMENTPLUGIN);
    layoutIdToIndex.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    layoutIdToIndex.put(R.layout.fragment_search_app, LAYOUT_FRAGMENTSEARCHAPP);
    layoutIdToIndex.put(R.layout.fragment_search_home, LAYOUT_FRAGMENTSEARCHHOME);
    layoutIdToIndex.put(R.layout.fragment_search_video, LAYOUT_FRAGMENTSEARCHVIDEO);
    layoutIdToIndex.put(R.layout.fragment_third_authrize, LAYOUT_FRAGMENTTHIRDAUTHRIZE);
    layoutIdToIndex.put(R.layout.fragment_third_bind, LAYOUT_FRAGMENTTHIRDBIND);
    layoutIdToIndex.put(R.layout.fragment_third_login, LAYOUT_FRAGMENTTHIRDLOGIN);
    layoutIdToIndex.put(R.layout.fragment_third_switch, LAYOUT_FRAGMENTTHIRDSWITCH);
    layoutIdToIndex.put(R.layout.fragment_third_web, LAYOUT_FRAGMENTTHIRDWEB);
    layoutIdToIndex.put(R.layout.fragment_topic_five, LAYOUT_FRAGMENTTOPICFIVE);
    layoutIdToIndex.put(R.layout.fragment_topic_four, LAYOUT_FRAGMENTTOPICFOUR);
    layoutIdToIndex.put(R.layout.fragment_topic_one, LAYOUT_FRAGMENTTOPICONE);
    layoutIdToIndex.put(R.layout.fragment_topic_three, LAYOUT_FRAGMENTTOPICTHREE);
    layoutIdToIndex.put(R.layout.fragment_topic_two, LAYOUT_FRAGMENTTOPICTWO);
    // The item puts assign 128 through 264, 137 layouts in all, the largest group in the table.
    layoutIdToIndex.put(R.layout.item_ad_view, LAYOUT_ITEMADVIEW);
    layoutIdToIndex.put(R.layout.item_app_uninstall2, LAYOUT_ITEMAPPUNINSTALL2);
    layoutIdToIndex.put(R.layout.item_authorize_app, LAYOUT_ITEMAUTHORIZEAPP);
    layoutIdToIndex.put(R.layout.item_bridge_player_list, LAYOUT_ITEMBRIDGEPLAYERLIST);
    layoutIdToIndex.put(R.layout.item_category_ad_view, LAYOUT_ITEMCATEGORYADVIEW);
    layoutIdToIndex.put(R.layout.item_category_content, LAYOUT_ITEMCATEGORYCONTENT);
    layoutIdToIndex.put(R.layout.item_category_content_normal, LAYOUT_ITEMCATEGORYCONTENTNORMAL);
    layoutIdToIndex.put(R.layout.item_category_menu, LAYOUT_ITEMCATEGORYMENU);
    layoutIdToIndex.put(R.layout.item_cloud_app, LAYOUT_ITEMCLOUDAPP);
    layoutIdToIndex.put(R.layout.item_cloudapp_plate_js, LAYOUT_ITEMCLOUDAPPPLATEJS);
    layoutIdToIndex.put(R.layout.item_community, LAYOUT_ITEMCOMMUNITY);
    layoutIdToIndex.put(R.layout.item_community_app, LAYOUT_ITEMCOMMUNITYAPP);
    layoutIdToIndex.put(R.layout.item_content_rank, LAYOUT_ITEMCONTENTRANK);
    layoutIdToIndex.put(R.layout.item_credit_active, LAYOUT_ITEMCREDITACTIVE);
    layoutIdToIndex.put(R.layout.item_credit_active_app, LAYOUT_ITEMCREDITACTIVEAPP);
    layoutIdToIndex.put(R.layout.item_credit_app, LAYOUT_ITEMCREDITAPP);
    layoutIdToIndex.put(R.layout.item_credit_applist, LAYOUT_ITEMCREDITAPPLIST);
    layoutIdToIndex.put(R.layout.item_credit_certificate, LAYOUT_ITEMCREDITCERTIFICATE);
    layoutIdToIndex.put(R.layout.item_credit_commodity, LAYOUT_ITEMCREDITCOMMODITY);
    layoutIdToIndex.put(R.layout.item_credit_coupon, LAYOUT_ITEMCREDITCOUPON);
    layoutIdToIndex.put(R.layout.item_credit_detail, LAYOUT_ITEMCREDITDETAIL);
    layoutIdToIndex.put(R.layout.item_credit_draw, LAYOUT_ITEMCREDITDRAW);
    layoutIdToIndex.put(R.layout.item_credit_img, LAYOUT_ITEMCREDITIMG);
    layoutIdToIndex.put(R.layout.item_credit_order, LAYOUT_ITEMCREDITORDER);
    layoutIdToIndex.put(R.layout.item_credit_property_menu, LAYOUT_ITEMCREDITPROPERTYMENU);
    layoutIdToIndex.put(R.layout.item_credit_record, LAYOUT_ITEMCREDITRECORD);
    layoutIdToIndex.put(R.layout.item_detail_ad_view, LAYOUT_ITEMDETAILADVIEW);
    layoutIdToIndex.put(R.layout.item_detail_asset, LAYOUT_ITEMDETAILASSET);
    layoutIdToIndex.put(R.layout.item_detail_asset_img, LAYOUT_ITEMDETAILASSETIMG);
    layoutIdToIndex.put(R.layout.item_detail_asset_video, LAYOUT_ITEMDETAILASSETVIDEO);
    layoutIdToIndex.put(R.layout.item_detail_data_horizon, LAYOUT_ITEMDETAILDATAHORIZON);
    layoutIdToIndex.put(R.layout.item_detail_description, LAYOUT_ITEMDETAILDESCRIPTION);
    layoutIdToIndex.put(R.layout.item_detail_description_ad, LAYOUT_ITEMDETAILDESCRIPTIONAD);
    layoutIdToIndex.put(R.layout.item_detail_description_img, LAYOUT_ITEMDETAILDESCRIPTIONIMG);
    // item_detail_description_img_new is its own resource with index 162, one past
    // item_detail_description_img at 161. Both are in block 3, since 160 / 50 = 3 and 161 / 50 =
    // 3, and their cases build different classes.
    layoutIdToIndex.put(R.layout.item_detail_description_img_new, LAYOUT_ITEMDETAILDESCRIPTIONIMGNEW);
    layoutIdToIndex.put(R.layout.item_detail_description_title, LAYOUT_ITEMDETAILDESCRIPTIONTITLE);
    layoutIdToIndex.put(R.layout.item_detail_foot, LAYOUT_ITEMDETAILFOOT);
    layoutIdToIndex.put(R.layout.item_detail_menu, LAYOUT_ITEMDETAILMENU);
    layoutIdToIndex.put(R.layout.item_detail_more, LAYOUT_ITEMDETAILMORE);
    layoutIdToIndex.put(R.layout.item_detail_recommend, LAYOUT_ITEMDETAILRECOMMEND);
    layoutIdToIndex.put(R.layout.item_detail_recommend_commodity, LAYOUT_ITEMDETAILRECOMMENDCOMMODITY);
    layoutIdToIndex.put(R.layout.item_detail_recommend_fixed, LAYOUT_ITEMDETAILRECOMMENDFIXED);
    layoutIdToIndex.put(R.layout.item_detail_recommend_fixed2, LAYOUT_ITEMDETAILRECOMMENDFIXED2);
    layoutIdToIndex.put(R.layout.item_detail_recommend_video, LAYOUT_ITEMDETAILRECOMMENDVIDEO);
    layoutIdToIndex.put(R.layout.item_detail_section_title, LAYOUT_ITEMDETAILSECTIONTITLE);
    layoutIdToIndex.put(R.layout.item_device_info, LAYOUT_ITEMDEVICEINFO);
    layoutIdToIndex.put(R.layout.item_down_ad_view, LAYOUT_ITEMDOWNADVIEW);
    layoutIdToIndex.put(R.layout.item_download_list, LAYOUT_ITEMDOWNLOADLIST);
    layoutIdToIndex.put(R.layout.item_env_device, LAYOUT_ITEMENVDEVICE);
    layoutIdToIndex.put(R.layout.item_env_service, LAYOUT_ITEMENVSERVICE);
    layoutIdToIndex.put(R.layout.item_env_service_content, LAYOUT_ITEMENVSERVICECONTENT);
    layoutIdToIndex.put(R.layout.item_exit_retention_app, LAYOUT_ITEMEXITRETENTIONAPP);
    layoutIdToIndex.put(R.layout.item_exit_retention_poster, LAYOUT_ITEMEXITRETENTIONPOSTER);
    layoutIdToIndex.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
    layoutIdToIndex.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    layoutIdToIndex.put(R.layout.item_home_data, LAYOUT_ITEMHOMEDATA);
    layoutIdToIndex.put(R.layout.item_home_data_horizon, LAYOUT_ITEMHOMEDATAHORIZON);
    layoutIdToIndex.put(R.layout.item_home_data_vertical, LAYOUT_ITEMHOMEDATAVERTICAL);
    layoutIdToIndex.put(R.layout.item_home_five, LAYOUT_ITEMHOMEFIVE);
    layoutIdToIndex.put(R.layout.item_home_four, LAYOUT_ITEMHOMEFOUR);
    layoutIdToIndex.put(R.layout.item_home_gif, LAYOUT_ITEMHOMEGIF);
    layoutIdToIndex.put(R.layout.item_home_one, LAYOUT_ITEMHOMEONE);
    layoutIdToIndex.put(R.layout.item_home_plate, LAYOUT_ITEMHOMEPLATE);
    layoutIdToIndex.put(R.layout.item_home_plate_search, LAYOUT_ITEMHOMEPLATESEARCH);
    layoutIdToIndex.put(R.layout.item_home_plate_search2, LAYOUT_ITEMHOMEPLATESEARCH2);
    layoutIdToIndex.put(R.layout.item_home_plate_search_edit, LAYOUT_ITEMHOMEPLATESEARCHEDIT);
    layoutIdToIndex.put(R.layout.item_home_plate_search_empty, LAYOUT_ITEMHOMEPLATESEARCHEMPTY);
    layoutIdToIndex.put(R.layout.item_home_search_guess, LAYOUT_ITEMHOMESEARCHGUESS);
    layoutIdToIndex.put(R.layout.item_home_seven, LAYOUT_ITEMHOMESEVEN);
    layoutIdToIndex.put(R.layout.item_home_six, LAYOUT_ITEMHOMESIX);
    layoutIdToIndex.put(R.layout.item_home_stub_install, LAYOUT_ITEMHOMESTUBINSTALL);
    layoutIdToIndex.put(R.layout.item_home_stub_subscript, LAYOUT_ITEMHOMESTUBSUBSCRIPT);
    layoutIdToIndex.put(R.layout.item_home_stub_title, LAYOUT_ITEMHOMESTUBTITLE);
    layoutIdToIndex.put(R.layout.item_home_three, LAYOUT_ITEMHOMETHREE);
    layoutIdToIndex.put(R.layout.item_home_two, LAYOUT_ITEMHOMETWO);
    layoutIdToIndex.put(R.layout.item_home_video, LAYOUT_ITEMHOMEVIDEO);
    layoutIdToIndex.put(R.layout.item_installation, LAYOUT_ITEMINSTALLATION);
    layoutIdToIndex.put(R.layout.item_longv_source, LAYOUT_ITEMLONGVSOURCE);
    layoutIdToIndex.put(R.layout.item_manager_app_list, LAYOUT_ITEMMANAGERAPPLIST);
    layoutIdToIndex.put(R.layout.item_payorder, LAYOUT_ITEMPAYORDER);
    layoutIdToIndex.put(R.layout.item_personal_banner, LAYOUT_ITEMPERSONALBANNER);
    layoutIdToIndex.put(R.layout.item_personal_function, LAYOUT_ITEMPERSONALFUNCTION);
    layoutIdToIndex.put(R.layout.item_personal_function_layout, LAYOUT_ITEMPERSONALFUNCTIONLAYOUT);
    layoutIdToIndex.put(R.layout.item_personal_manager_app_list, LAYOUT_ITEMPERSONALMANAGERAPPLIST);
    layoutIdToIndex.put(R.layout.item_personal_push_rmd, LAYOUT_ITEMPERSONALPUSHRMD);
    layoutIdToIndex.put(R.layout.item_personal_recommend, LAYOUT_ITEMPERSONALRECOMMEND);
    layoutIdToIndex.put(R.layout.item_plate_js, LAYOUT_ITEMPLATEJS);
    layoutIdToIndex.put(R.layout.item_plate_video, LAYOUT_ITEMPLATEVIDEO);
    layoutIdToIndex.put(R.layout.item_player_list, LAYOUT_ITEMPLAYERLIST);
    layoutIdToIndex.put(R.layout.item_rank, LAYOUT_ITEMRANK);
    layoutIdToIndex.put(R.layout.item_rank_content, LAYOUT_ITEMRANKCONTENT);
    layoutIdToIndex.put(R.layout.item_rank_list, LAYOUT_ITEMRANKLIST);
    layoutIdToIndex.put(R.layout.item_rank_more, LAYOUT_ITEMRANKMORE);
    layoutIdToIndex.put(R.layout.item_rank_title, LAYOUT_ITEMRANKTITLE);
    layoutIdToIndex.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    layoutIdToIndex.put(R.layout.item_recommend_title, LAYOUT_ITEMRECOMMENDTITLE);
    layoutIdToIndex.put(R.layout.item_sale_description, LAYOUT_ITEMSALEDESCRIPTION);
    layoutIdToIndex.put(R.layout.item_sale_main, LAYOUT_ITEMSALEMAIN);
    layoutIdToIndex.put(R.layout.item_sale_video, LAYOUT_ITEMSALEVIDEO);
    // The layout name is spelled item_search_commend_title_pading. The same spelling runs through
    // its constant, its case tag and its sKeys key, and all four must stay identical.
    layoutIdToIndex.put(R.layout.item_search_commend_title_pading, LAYOUT_ITEMSEARCHCOMMENDTITLEPADING);
    layoutIdToIndex.put(R.layout.item_search_content, LAYOUT_ITEMSEARCHCONTENT);
    layoutIdToIndex.put(R.layout.item_search_footer, LAYOUT_ITEMSEARCHFOOTER);
    layoutIdToIndex.put(R.layout.item_search_guess_footer, LAYOUT_ITEMSEARCHGUESSFOOTER);
    layoutIdToIndex.put(R.layout.item_search_guess_header, LAYOUT_ITEMSEARCHGUESSHEADER);
    layoutIdToIndex.put(R.layout.item_search_guess_key, LAYOUT_ITEMSEARCHGUESSKEY);
    layoutIdToIndex.put(R.layout.item_search_home_app, LAYOUT_ITEMSEARCHHOMEAPP);
    layoutIdToIndex.put(R.layout.item_search_home_guesskey, LAYOUT_ITEMSEARCHHOMEGUESSKEY);
    layoutIdToIndex.put(R.layout.item_search_home_keyboard, LAYOUT_ITEMSEARCHHOMEKEYBOARD);
    layoutIdToIndex.put(R.layout.item_search_home_title, LAYOUT_ITEMSEARCHHOMETITLE);
    layoutIdToIndex.put(R.layout.item_search_home_wrap_ad_view, LAYOUT_ITEMSEARCHHOMEWRAPADVIEW);
    layoutIdToIndex.put(R.layout.item_search_hotkey, LAYOUT_ITEMSEARCHHOTKEY);
    layoutIdToIndex.put(R.layout.item_search_key, LAYOUT_ITEMSEARCHKEY);
    layoutIdToIndex.put(R.layout.item_search_loadmore, LAYOUT_ITEMSEARCHLOADMORE);
    layoutIdToIndex.put(R.layout.item_search_longv, LAYOUT_ITEMSEARCHLONGV);
    layoutIdToIndex.put(R.layout.item_search_recommend, LAYOUT_ITEMSEARCHRECOMMEND);
    layoutIdToIndex.put(R.layout.item_search_recommend_ad_view, LAYOUT_ITEMSEARCHRECOMMENDADVIEW);
    layoutIdToIndex.put(R.layout.item_search_recommend_poster, LAYOUT_ITEMSEARCHRECOMMENDPOSTER);
    layoutIdToIndex.put(R.layout.item_search_short_title, LAYOUT_ITEMSEARCHSHORTTITLE);
    layoutIdToIndex.put(R.layout.item_search_shortv, LAYOUT_ITEMSEARCHSHORTV);
    layoutIdToIndex.put(R.layout.item_search_title_pading, LAYOUT_ITEMSEARCHTITLEPADING);
    layoutIdToIndex.put(R.layout.item_section_title, LAYOUT_ITEMSECTIONTITLE);
    layoutIdToIndex.put(R.layout.item_subscribe_category, LAYOUT_ITEMSUBSCRIBECATEGORY);
    layoutIdToIndex.put(R.layout.item_subscribe_content, LAYOUT_ITEMSUBSCRIBECONTENT);
    layoutIdToIndex.put(R.layout.item_subscribe_insert, LAYOUT_ITEMSUBSCRIBEINSERT);
    layoutIdToIndex.put(R.layout.item_subscribe_insert_app, LAYOUT_ITEMSUBSCRIBEINSERTAPP);
    layoutIdToIndex.put(R.layout.item_subscribe_title, LAYOUT_ITEMSUBSCRIBETITLE);
    layoutIdToIndex.put(R.layout.item_tab, LAYOUT_ITEMTAB);
    layoutIdToIndex.put(R.layout.item_tab_stub, LAYOUT_ITEMTABSTUB);
    layoutIdToIndex.put(R.layout.item_third_user_history, LAYOUT_ITEMTHIRDUSERHISTORY);
    layoutIdToIndex.put(R.layout.item_topic_five, LAYOUT_ITEMTOPICFIVE);
    layoutIdToIndex.put(R.layout.item_topic_four, LAYOUT_ITEMTOPICFOUR);
    layoutIdToIndex.put(R.layout.item_topic_one, LAYOUT_ITEMTOPICONE);
    layoutIdToIndex.put(R.layout.item_topic_three, LAYOUT_ITEMTOPICTHREE);
    layoutIdToIndex.put(R.layout.item_topic_two, LAYOUT_ITEMTOPICTWO);
    layoutIdToIndex.put(R.layout.item_upgrade_list, LAYOUT_ITEMUPGRADELIST);
    layoutIdToIndex.put(R.layout.item_user_history, LAYOUT_ITEMUSERHISTORY);
    layoutIdToIndex.put(R.layout.item_wrap_ad_view, LAYOUT_ITEMWRAPADVIEW);
    // The layout_ puts assign 265 through 295, 31 layouts, all dispatched to
    // createBinding251To300.
    layoutIdToIndex.put(R.layout.layout_ad_header, LAYOUT_LAYOUTADHEADER);
    layoutIdToIndex.put(R.layout.layout_ad_view, LAYOUT_LAYOUTADVIEW);
    layoutIdToIndex.put(R.layout.layout_bridge_player, LAYOUT_LAYOUTBRIDGEPLAYER);
    layoutIdToIndex.put(R.layout.layout_cloudapp_empty, LAYOUT_LAYOUTCLOUDAPPEMPTY);
    layoutIdToIndex.put(R.layout.layout_component_credit_item_recycler, LAYOUT_LAYOUTCOMPONENTCREDITITEMRECYCLER);
    layoutIdToIndex.put(R.layout.layout_component_group, LAYOUT_LAYOUTCOMPONENTGROUP);
    layoutIdToIndex.put(R.layout.layout_component_item_recycler, LAYOUT_LAYOUTCOMPONENTITEMRECYCLER);
    layoutIdToIndex.put(R.layout.layout_content_rank, LAYOUT_LAYOUTCONTENTRANK);
    layoutIdToIndex.put(R.layout.layout_content_rank_item, LAYOUT_LAYOUTCONTENTRANKITEM);
    layoutIdToIndex.put(R.layout.layout_credit_header, LAYOUT_LAYOUTCREDITHEADER);
    layoutIdToIndex.put(R.layout.layout_detail_app_header, LAYOUT_LAYOUTDETAILAPPHEADER);
    layoutIdToIndex.put(R.layout.layout_detail_player, LAYOUT_LAYOUTDETAILPLAYER);
    layoutIdToIndex.put(R.layout.layout_detail_video_header, LAYOUT_LAYOUTDETAILVIDEOHEADER);
    layoutIdToIndex.put(R.layout.layout_download_plugin, LAYOUT_LAYOUTDOWNLOADPLUGIN);
    layoutIdToIndex.put(R.layout.layout_download_titlebar, LAYOUT_LAYOUTDOWNLOADTITLEBAR);
    layoutIdToIndex.put(R.layout.layout_focus_view, LAYOUT_LAYOUTFOCUSVIEW);
    layoutIdToIndex.put(R.layout.layout_focus_view_layout, LAYOUT_LAYOUTFOCUSVIEWLAYOUT);
    layoutIdToIndex.put(R.layout.layout_home_plate_video, LAYOUT_LAYOUTHOMEPLATEVIDEO);
    layoutIdToIndex.put(R.layout.layout_home_stub_top, LAYOUT_LAYOUTHOMESTUBTOP);
    layoutIdToIndex.put(R.layout.layout_message_box, LAYOUT_LAYOUTMESSAGEBOX);
    layoutIdToIndex.put(R.layout.layout_pay_item, LAYOUT_LAYOUTPAYITEM);
    layoutIdToIndex.put(R.layout.layout_personal_account_layout, LAYOUT_LAYOUTPERSONALACCOUNTLAYOUT);
    layoutIdToIndex.put(R.layout.layout_personal_header, LAYOUT_LAYOUTPERSONALHEADER);
    layoutIdToIndex.put(R.layout.layout_personal_js_layout, LAYOUT_LAYOUTPERSONALJSLAYOUT);
    layoutIdToIndex.put(R.layout.layout_plate_player, LAYOUT_LAYOUTPLATEPLAYER);
    layoutIdToIndex.put(R.layout.layout_plate_title_view, LAYOUT_LAYOUTPLATETITLEVIEW);
    layoutIdToIndex.put(R.layout.layout_shared_player_view, LAYOUT_LAYOUTSHAREDPLAYERVIEW);
    layoutIdToIndex.put(R.layout.layout_standard_player, LAYOUT_LAYOUTSTANDARDPLAYER);
    layoutIdToIndex.put(R.layout.layout_subscribe_item, LAYOUT_LAYOUTSUBSCRIBEITEM);
    layoutIdToIndex.put(R.layout.layout_tab, LAYOUT_LAYOUTTAB);
    layoutIdToIndex.put(R.layout.layout_titlebar, LAYOUT_LAYOUTTITLEBAR);
    // The popup puts assign 296 through 299, four layouts in block 5.
    layoutIdToIndex.put(R.layout.popup_cloud_manager_menu, LAYOUT_POPUPCLOUDMANAGERMENU);
    layoutIdToIndex.put(R.layout.popup_download_menu, LAYOUT_POPUPDOWNLOADMENU);
    layoutIdToIndex.put(R.layout.popup_manager_menu, LAYOUT_POPUPMANAGERMENU);
    layoutIdToIndex.put(R.layout.popup_source_select, LAYOUT_POPUPSOURCESELECT);
    // view_detail_progress_text gets 300, the last index of block 5. Its neighbour
    // view_progress_text gets 301 on the next put and is dispatched to a different creator method.
    layoutIdToIndex.put(R.layout.view_detail_progress_text, LAYOUT_VIEWDETAILPROGRESSTEXT);
    layoutIdToIndex.put(R.layout.view_progress_text, LAYOUT_VIEWPROGRESSTEXT);
    layoutIdToIndex.put(R.layout.view_search, LAYOUT_VIEWSEARCH);
    // view_topic gets 303. Its sKeys counterpart is keyed layout/view_topic_0, so getLayoutId and
    // getDataBinder meet on the same R.layout.view_topic value.
    layoutIdToIndex.put(R.layout.view_topic, LAYOUT_VIEWTOPIC);
    // Index 304 gives (304 - 1) / 50 = 6, like 301 to 303, so its case lives in
    // createBinding301To305 even though the layout is an activity.
    layoutIdToIndex.put(R.layout.activity_user_logoff, LAYOUT_ACTIVITYUSERLOGOFF);
    // After this put the map holds 305 pairs with values 1 through 305, none repeated. The
    // highest, 305, gives (305 - 1) / 50 = 6, so no registered value can produce a quotient above
    // 6.
    layoutIdToIndex.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
  }

  /**
   * Returns the mappers of other packages that serve layouts this class does not know. A caller
   * that merges mappers can consult them for any layout id that misses layoutIdToIndex here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // First in the list is the mapper from the data-binding library's baseAdapters package.
    // ArrayList keeps insertion order, so a caller walking the list sees it before the two program
    // mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorvirel.common.DataBinderMapperImpl());
    // Each call constructs three new mapper objects and stores none of them in a field, so
    // repeated calls return lists holding distinct instances.
    result.add(new com.lorvirel.proxy.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and its inflated root view into a binding. The layout id goes to an index
   * through layoutIdToIndex, then the index picks a block and the block's creator method. The
   * outcome is a new binding when the tag matches; null when the layout is not registered here or
   * its index has no case; RuntimeException when the view has no tag; and IllegalArgumentException
   * from the creator when the tag is not the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for an id that was never put, for example a
    // layout served by another mapper. That 0 skips the whole branch and ends at the final return
    // null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Registered values lie in 1 to 305, so this test fails only for unregistered ids. The
    // quotient computed below is then between 0 and 6.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the creator, so the null check here covers every
      // creator's comparison, and none of them has to repeat it.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is an error, not a miss. The exception
      // stops the lookup before any creator runs, unlike an unregistered id, which quietly yields
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each creator method covers a block of 50 layout indices
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0, since integer division
        // truncates 0.98 to 0.
        case 0:  {
          return createBinding1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 51 to 100: 50 / 50 = 1 up to 99 / 50 = 1. Index 101 gives 100 / 50 = 2 and moves
        // to the next case.
        case 1:  {
          return createBinding51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 101 to 150: 100 / 50 = 2 up to 149 / 50 = 2.
        case 2:  {
          return createBinding101To150(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 151 to 200: 150 / 50 = 3 up to 199 / 50 = 3.
        case 3:  {
          return createBinding151To200(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 201 to 250: 200 / 50 = 4 up to 249 / 50 = 4.
        case 4:  {
          return createBinding201To250(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 251 to 300: 250 / 50 = 5 up to 299 / 50 = 5.
        case 5:  {
          return createBinding251To300(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 6 covers only 301 to 305, because 305 is the highest index in use.
        case 6:  {
          return createBinding301To305(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered id, where the index is 0, and for a quotient with no case. A
    // registered index cannot give such a quotient, since 305 is the largest and yields 6.
    return null;
  }

  /**
   * Builds bindings for indices 1 to 50, the activities from activity_app_list to activity_splash.
   * Every case has the same shape: compare the exact tag string, construct the binding on a match,
   * and otherwise throw with the received tag in the message. Each index from 1 to 50 has a case,
   * so the closing return null is reached only if this method is called with an index outside its
   * block.
   */
  private final ViewDataBinding createBinding1To50(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace for activity_app_list: layoutIdToIndex gives 1, (1 - 1) / 50 = 0 sends it here, and
      // this case accepts only the tag layout/activity_app_list_0.
      case  LAYOUT_ACTIVITYAPPLIST: {
        // equals is called on the string literal rather than on tag, so a tag that is not a String
        // is harmless: an Integer or any other object compares false and falls through to the
        // throw. The match is exact and case-sensitive, with no trimming.
        if ("layout/activity_app_list_0".equals(tag)) {
          // A new binding object is built on each successful call. Nothing in this mapper caches
          // it, so two calls for the same view return two distinct instances. The class built for
          // activity_app_list is CategoryMenuBinding, fixed by this case.
          return new CategoryMenuBinding(bindingComponent, view);
        }
        // Reached for any tag other than the exact string above, for example
        // layout/activity_app_list_1 or a differently cased spelling. String concatenation prints
        // the tag through its toString, so the message shows exactly what the view carried.
        throw new IllegalArgumentException("The tag for activity_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPMANAGER: {
        if ("layout/activity_app_manager_0".equals(tag)) {
          return new ManagerAppListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPUNINSTALL: {
        if ("layout/activity_app_uninstall_0".equals(tag)) {
          return new UninstallPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_uninstall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHPERMISSION: {
        if ("layout/activity_auth_permission_0".equals(tag)) {
          return new ActivityAuthPermissionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIZEMANAGER: {
        if ("layout/activity_authorize_manager_0".equals(tag)) {
          return new ActivityAuthorizeManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authorize_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIZERELIEVE: {
        if ("layout/activity_authorize_relieve_0".equals(tag)) {
          return new AuthorizeRelieveItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authorize_relieve is invalid. Received: " + tag);
      }
      // activity_bridge_app builds AppItemBinding10. The binding type for each layout is set only
      // by the constructor named in its case, so changing which class a layout gets is done here
      // and nowhere else in this mapper.
      case  LAYOUT_ACTIVITYBRIDGEAPP: {
        if ("layout/activity_bridge_app_0".equals(tag)) {
          return new AppItemBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bridge_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRIDGECLOUD: {
        if ("layout/activity_bridge_cloud_0".equals(tag)) {
          return new DownloadDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bridge_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRIDGEIOT: {
        if ("layout/activity_bridge_iot_0".equals(tag)) {
          return new AdThrowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bridge_iot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRIDGEVIDEO: {
        if ("layout/activity_bridge_video_0".equals(tag)) {
          return new VideoPlayerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bridge_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDAPP: {
        if ("layout/activity_cloud_app_0".equals(tag)) {
          return new CloudAppManagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDAPPRUN: {
        if ("layout/activity_cloud_app_run_0".equals(tag)) {
          return new ActivityCloudAppRunBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_app_run is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMODITY: {
        if ("layout/activity_commodity_0".equals(tag)) {
          // CommodityDetailBindingImpl is constructed directly, as are the other Impl-suffixed
          // classes in later cases. Each case names the exact concrete class, and every such class
          // must offer a constructor taking a DataBindingComponent and a View.
          return new CommodityDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITY: {
        if ("layout/activity_community_0".equals(tag)) {
          return new TabGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMER: {
        if ("layout/activity_consumer_0".equals(tag)) {
          return new UserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMERLOGIN: {
        if ("layout/activity_consumer_login_0".equals(tag)) {
          return new ConsumerLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumer_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDIT: {
        if ("layout/activity_credit_0".equals(tag)) {
          return new ComponentGroupBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITACTIVE: {
        if ("layout/activity_credit_active_0".equals(tag)) {
          return new ActivityCreditActiveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_active is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITAPP: {
        if ("layout/activity_credit_app_0".equals(tag)) {
          return new CreditAppBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITCOMMODITY: {
        if ("layout/activity_credit_commodity_0".equals(tag)) {
          return new CreditCommodityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITCOUPON: {
        if ("layout/activity_credit_coupon_0".equals(tag)) {
          return new TitleGridBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITDETAIL: {
        if ("layout/activity_credit_detail_0".equals(tag)) {
          return new CreditDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITPROPERTY: {
        if ("layout/activity_credit_property_0".equals(tag)) {
          return new ActivityCreditPropertyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_property is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITRECORD: {
        if ("layout/activity_credit_record_0".equals(tag)) {
          return new CreditRecordBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROSSSCREEN: {
        if ("layout/activity_cross_screen_0".equals(tag)) {
          return new AdLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cross_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAIL: {
        if ("layout/activity_detail_0".equals(tag)) {
          return new ActivityDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILROUTER: {
        if ("layout/activity_detail_router_0".equals(tag)) {
          return new LayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_router is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFO: {
        if ("layout/activity_device_info_0".equals(tag)) {
          return new TextGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOAD: {
        if ("layout/activity_download_0".equals(tag)) {
          return new DownloadBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENV: {
        if ("layout/activity_env_0".equals(tag)) {
          return new EnvActivityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_env is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYESKITAPP: {
        // The accepted tag is layout/activity_dradelor_app_0, which matches the layout paired with
        // index 31 in layoutIdToIndex. The sKeys entry with that key maps back to
        // R.layout.activity_dradelor_app, closing the loop.
        if ("layout/activity_dradelor_app_0".equals(tag)) {
          return new DownloadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dradelor_app is invalid. Received: " + tag);
      }
      // Worked path for activity_home: layoutIdToIndex yields 32, (32 - 1) / 50 = 0 selects this
      // method, and the tag layout/activity_home_0 yields a new HomeBinding. The same layout id
      // with the tag layout/activity_home_1 reaches the throw below instead.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLATION: {
        if ("layout/activity_installation_0".equals(tag)) {
          return new HomeButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_installation is invalid. Received: " + tag);
      }
      // Index 34 serves activity_logoff and builds PermissionBinding. activity_user_logoff,
      // despite its similar name, is handled by index 304 in createBinding301To305 and builds a
      // class of its own.
      case  LAYOUT_ACTIVITYLOGOFF: {
        if ("layout/activity_logoff_0".equals(tag)) {
          return new PermissionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logoff is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESETTING: {
        if ("layout/activity_message_setting_0".equals(tag)) {
          return new ReadableSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYORDER: {
        if ("layout/activity_payorder_0".equals(tag)) {
          return new ContactOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payorder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSETTING: {
        if ("layout/activity_paysetting_0".equals(tag)) {
          return new AutoRenewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_paysetting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKLIST: {
        if ("layout/activity_rank_list_0".equals(tag)) {
          return new ActivityRankListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDUNINSTALL: {
        if ("layout/activity_recommend_uninstall_0".equals(tag)) {
          return new DialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend_uninstall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDVIRTUAL: {
        if ("layout/activity_recommend_virtual_0".equals(tag)) {
          return new ConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend_virtual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTQUESTION: {
        if ("layout/activity_report_question_0".equals(tag)) {
          return new PushLogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTER: {
        if ("layout/activity_router_0".equals(tag)) {
          return new SearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_router is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEDETAIL: {
        if ("layout/activity_sale_detail_0".equals(tag)) {
          return new SaleCommodityDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREDPLAY: {
        if ("layout/activity_shared_play_0".equals(tag)) {
          return new SharedPlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shared_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIAL: {
        if ("layout/activity_special_0".equals(tag)) {
          return new SpecialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALCATEGORY: {
        if ("layout/activity_special_category_0".equals(tag)) {
          return new ActivitySpecialCategoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_category is invalid. Received: " + tag);
      }
      // activity_splash, index 50, is the last case of block 0. A new case added in this switch
      // must use a constant from 1 to 50, or dispatch will never bring it here.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new AnimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
    }
    // Each of indices 1 to 50 returns or throws inside its case, so this null is reached only
    // through a direct call with an index outside that range.
    return null;
  }

  /**
   * Builds bindings for 51 to 100: the last nine activities, the 35 dialogs, both exo_player_
   * layouts and the first four fragments. It follows the same tag-then-construct pattern as
   * createBinding1To50. Each index from 51 to 100 has a case, so the closing return null is not
   * reached through getDataBinder.
   */
  private final ViewDataBinding createBinding51To100(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (51 - 1) / 50 = 1 brings index 51 here. The tag layout/activity_store_upgrade_0 yields a
      // new UpgradeBinding, and any other tag throws with that tag in the message.
      case  LAYOUT_ACTIVITYSTOREUPGRADE: {
        if ("layout/activity_store_upgrade_0".equals(tag)) {
          return new UpgradeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIBEINSERT: {
        if ("layout/activity_subscribe_insert_0".equals(tag)) {
          return new ActivitySubscribeInsertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_insert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIBESETTING: {
        if ("layout/activity_subscribe_setting_0".equals(tag)) {
          // activity_subscribe_setting builds TitleGridBindingImpl, while activity_credit_coupon
          // in the previous block builds TitleGridBinding2. They are separate classes, and each is
          // constructed by only one case in this mapper.
          return new TitleGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDLOGIN: {
        if ("layout/activity_third_login_0".equals(tag)) {
          return new FrameProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPFLOOR: {
        if ("layout/activity_top_floor_0".equals(tag)) {
          return new ContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADE: {
        if ("layout/activity_upgrade_0".equals(tag)) {
          return new UpgradeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLOGIN: {
        if ("layout/activity_user_login_0".equals(tag)) {
          return new AdLoginQrBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOAPP: {
        if ("layout/activity_video_app_0".equals(tag)) {
          return new VideoItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // (60 - 1) / 50 = 1. dialog_ad_player opens the dialog cases, which run without a gap to
      // dialog_user_logout at 94.
      case  LAYOUT_DIALOGADPLAYER: {
        if ("layout/dialog_ad_player_0".equals(tag)) {
          return new AdContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_player is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERT: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new RecommendDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPDELETE: {
        if ("layout/dialog_app_delete_0".equals(tag)) {
          return new ConfirmDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPINFO: {
        if ("layout/dialog_app_info_0".equals(tag)) {
          return new DownloadButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPPAID: {
        if ("layout/dialog_app_paid_0".equals(tag)) {
          return new ConfirmDialogBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_paid is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPRUN: {
        if ("layout/dialog_app_run_0".equals(tag)) {
          return new DialogAppRunBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_run is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTHCHECK: {
        if ("layout/dialog_auth_check_0".equals(tag)) {
          return new PermissionDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth_check is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTHORIZERELIEVE: {
        if ("layout/dialog_authorize_relieve_0".equals(tag)) {
          return new DialogButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_authorize_relieve is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCERTIFICATEDETAIL: {
        if ("layout/dialog_certificate_detail_0".equals(tag)) {
          return new UsageInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_certificate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLEAN: {
        if ("layout/dialog_clean_0".equals(tag)) {
          return new ClearLayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMODITYDETAI: {
        // The tag is compared as spelled, layout/dialog_commodity_detai_0. A tag reading
        // layout/dialog_commodity_detail_0 would not match and would throw, because the comparison
        // applies no normalization of any kind.
        if ("layout/dialog_commodity_detai_0".equals(tag)) {
          return new TipDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_commodity_detai is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMODITYEXCHANGE: {
        if ("layout/dialog_commodity_exchange_0".equals(tag)) {
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_commodity_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREDITPRIZE: {
        if ("layout/dialog_credit_prize_0".equals(tag)) {
          return new PrizeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_credit_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDETAILDESCRIPTION: {
        if ("layout/dialog_detail_description_0".equals(tag)) {
          return new MessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_description is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDETAILIMG: {
        if ("layout/dialog_detail_img_0".equals(tag)) {
          return new BannerPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_img is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDETAILINFO: {
        if ("layout/dialog_detail_info_0".equals(tag)) {
          return new TextMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDETAILVIDEO: {
        if ("layout/dialog_detail_video_0".equals(tag)) {
          return new DetailPlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNAD: {
        if ("layout/dialog_down_ad_0".equals(tag)) {
          return new AdBackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_down_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENVSERVICES: {
        if ("layout/dialog_env_services_0".equals(tag)) {
          return new DialogEnvServicesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_env_services is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITRETENTION: {
        if ("layout/dialog_exit_retention_0".equals(tag)) {
          return new PosterDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_retention is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOAL: {
        if ("layout/dialog_goal_0".equals(tag)) {
          // Three neighbouring dialogs build classes whose names differ only by spelling or
          // suffix: QrCodeBinding here, QrCodeBinding2 for dialog_order_detail_qr, and
          // QrcodeBinding, with a lower-case c, for dialog_pay_order. Java names are
          // case-sensitive, so these are three distinct types; copy the exact name when editing a
          // case.
          return new QrCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERDETAILQR: {
        if ("layout/dialog_order_detail_qr_0".equals(tag)) {
          return new QrCodeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_detail_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYORDER: {
        if ("layout/dialog_pay_order_0".equals(tag)) {
          return new QrcodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new MessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new LoadingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIZEHAND: {
        if ("layout/dialog_prize_hand_0".equals(tag)) {
          return new QrCodeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prize_hand is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELFUPGRADE: {
        if ("layout/dialog_self_upgrade_0".equals(tag)) {
          return new DownloadItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_self_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTARTUP: {
        if ("layout/dialog_startup_0".equals(tag)) {
          return new RecommendDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_startup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIBE: {
        if ("layout/dialog_subscribe_0".equals(tag)) {
          return new DialogListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIBECHANGE: {
        if ("layout/dialog_subscribe_change_0".equals(tag)) {
          return new SubscribeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscribe_change is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOPFLOOR: {
        if ("layout/dialog_top_floor_0".equals(tag)) {
          return new ContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNINSTALLAPP: {
        if ("layout/dialog_uninstall_app_0".equals(tag)) {
          // dialog_uninstall_app builds UninstallDialogBindingImpl. item_app_uninstall2 and
          // activity_app_uninstall, in other blocks, build UninstallItemBinding and
          // UninstallPageBinding, so the three uninstall layouts have three classes.
          return new UninstallDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_uninstall_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPGRADEALLTIP: {
        if ("layout/dialog_upgrade_all_tip_0".equals(tag)) {
          return new DialogConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade_all_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPGRADETIP: {
        if ("layout/dialog_upgrade_tip_0".equals(tag)) {
          return new AppDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERLOGOUT: {
        if ("layout/dialog_user_logout_0".equals(tag)) {
          return new LogoutDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOPLAYERERROR: {
        // The two exo_player_ cases keep the prefix in their tags, layout/exo_player_error_0 and
        // layout/exo_player_view_placeholder_0. A tag without the prefix would throw.
        if ("layout/exo_player_error_0".equals(tag)) {
          return new ErrorViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exo_player_error is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOPLAYERVIEWPLACEHOLDER: {
        if ("layout/exo_player_view_placeholder_0".equals(tag)) {
          return new PlayerLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exo_player_view_placeholder is invalid. Received: " + tag);
      }
      // (97 - 1) / 50 = 1, so the first four fragments are built here, while
      // fragment_credit_certificate, at 101, moves to createBinding101To150.
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new AppCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENT: {
        if ("layout/fragment_content_0".equals(tag)) {
          return new VerticalGridBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITACTIVEAPP: {
        if ("layout/fragment_credit_active_app_0".equals(tag)) {
          return new CreditActiveBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_active_app is invalid. Received: " + tag);
      }
      // Index 100, the last in this block: (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTCREDITACTIVEDRAW: {
        if ("layout/fragment_credit_active_draw_0".equals(tag)) {
          return new CreditDrawBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_active_draw is invalid. Received: " + tag);
      }
    }
    // Every index from 51 to 100 returns or throws in its case, so this null is reached only
    // through a direct call with an index outside the block.
    return null;
  }

  /**
   * Builds bindings for 101 to 150: the remaining 27 fragments and the first 23 items, from
   * item_ad_view to item_credit_img. Same pattern and same reachability of the closing null as the
   * other creator methods.
   */
  private final ViewDataBinding createBinding101To150(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace for fragment_credit_certificate: index 101, (101 - 1) / 50 = 2, and the tag
      // layout/fragment_credit_certificate_0 yields EmptyGridBinding. The next two fragments build
      // EmptyGridBinding2 and EmptyGridBinding3, each a separate class.
      case  LAYOUT_FRAGMENTCREDITCERTIFICATE: {
        if ("layout/fragment_credit_certificate_0".equals(tag)) {
          return new EmptyGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITCOUPON: {
        if ("layout/fragment_credit_coupon_0".equals(tag)) {
          return new EmptyGridBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITORDER: {
        if ("layout/fragment_credit_order_0".equals(tag)) {
          return new EmptyGridBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITORDERQR: {
        if ("layout/fragment_credit_orderqr_0".equals(tag)) {
          // fragment_credit_orderqr builds QrCodeBindingImpl, a fourth QR-named type besides the
          // three in the dialog block, each constructed by its own case.
          return new QrCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_orderqr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITRECORD: {
        if ("layout/fragment_credit_record_0".equals(tag)) {
          return new LayoutEmptyVerticalGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new TabGridBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILSPECIAL: {
        if ("layout/fragment_detail_special_0".equals(tag)) {
          return new PlateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_special is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICAPP: {
        if ("layout/fragment_dynamic_app_0".equals(tag)) {
          return new FragmentContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAY: {
        if ("layout/fragment_pay_0".equals(tag)) {
          return new PayOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYAGREEMENT: {
        if ("layout/fragment_payagreement_0".equals(tag)) {
          return new ProgressDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payagreement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYLOGIN: {
        if ("layout/fragment_paylogin_0".equals(tag)) {
          return new LoginQrBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paylogin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONAL: {
        if ("layout/fragment_personal_0".equals(tag)) {
          return new TabGridBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLUGIN: {
        if ("layout/fragment_plugin_0".equals(tag)) {
          return new ContentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plugin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANK: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new HorizontalListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHAPP: {
        if ("layout/fragment_search_app_0".equals(tag)) {
          // fragment_search_app builds LoadMoreGridBinding. fragment_search_video, two cases on,
          // builds LoadMoreGridBindingImpl, and popup_source_select in the last full block builds
          // LoadMoreGridBinding2. These are three separate types.
          return new LoadMoreGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHOME: {
        if ("layout/fragment_search_home_0".equals(tag)) {
          return new GridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHVIDEO: {
        if ("layout/fragment_search_video_0".equals(tag)) {
          return new LoadMoreGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDAUTHRIZE: {
        if ("layout/fragment_third_authrize_0".equals(tag)) {
          return new AuthorizeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_authrize is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDBIND: {
        if ("layout/fragment_third_bind_0".equals(tag)) {
          return new BindQrcodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDLOGIN: {
        if ("layout/fragment_third_login_0".equals(tag)) {
          return new LoginPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDSWITCH: {
        if ("layout/fragment_third_switch_0".equals(tag)) {
          return new HorizontalGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDWEB: {
        if ("layout/fragment_third_web_0".equals(tag)) {
          return new BindAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICFIVE: {
        if ("layout/fragment_topic_five_0".equals(tag)) {
          return new PlayerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_five is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICFOUR: {
        if ("layout/fragment_topic_four_0".equals(tag)) {
          return new TopicListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_four is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICONE: {
        if ("layout/fragment_topic_one_0".equals(tag)) {
          return new TopicListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICTHREE: {
        if ("layout/fragment_topic_three_0".equals(tag)) {
          return new TopicThreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_three is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICTWO: {
        if ("layout/fragment_topic_two_0".equals(tag)) {
          return new TopicItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_two is invalid. Received: " + tag);
      }
      // (128 - 1) / 50 = 2. item_ad_view opens the item layouts, which continue through three more
      // creator methods to item_wrap_ad_view at 264.
      case  LAYOUT_ITEMADVIEW: {
        if ("layout/item_ad_view_0".equals(tag)) {
          return new AdTaskBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPUNINSTALL2: {
        // The digit belongs to the layout name, and _0 follows it like every other tag here:
        // layout/item_app_uninstall2_0. Dropping the 2 gives a different string, which would
        // throw.
        if ("layout/item_app_uninstall2_0".equals(tag)) {
          return new UninstallItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_app_uninstall2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHORIZEAPP: {
        if ("layout/item_authorize_app_0".equals(tag)) {
          return new ConsumerAuthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_authorize_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRIDGEPLAYERLIST: {
        if ("layout/item_bridge_player_list_0".equals(tag)) {
          return new VideoPlayerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bridge_player_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYADVIEW: {
        if ("layout/item_category_ad_view_0".equals(tag)) {
          return new AdTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYCONTENT: {
        if ("layout/item_category_content_0".equals(tag)) {
          return new CategoryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYCONTENTNORMAL: {
        if ("layout/item_category_content_normal_0".equals(tag)) {
          return new CategoryItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_content_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYMENU: {
        if ("layout/item_category_menu_0".equals(tag)) {
          return new ItemCategoryMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDAPP: {
        if ("layout/item_cloud_app_0".equals(tag)) {
          return new AppDownloadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDAPPPLATEJS: {
        if ("layout/item_cloudapp_plate_js_0".equals(tag)) {
          return new TitleContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cloudapp_plate_js is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITY: {
        if ("layout/item_community_0".equals(tag)) {
          return new VideoAssetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYAPP: {
        if ("layout/item_community_app_0".equals(tag)) {
          return new CommunityAssetItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_community_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTRANK: {
        if ("layout/item_content_rank_0".equals(tag)) {
          return new RankItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_content_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITACTIVE: {
        if ("layout/item_credit_active_0".equals(tag)) {
          return new ItemCreditActiveBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_active is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITACTIVEAPP: {
        if ("layout/item_credit_active_app_0".equals(tag)) {
          return new CategoryItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_active_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITAPP: {
        if ("layout/item_credit_app_0".equals(tag)) {
          return new CreditSubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITAPPLIST: {
        if ("layout/item_credit_applist_0".equals(tag)) {
          return new CreditAppItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_applist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITCERTIFICATE: {
        if ("layout/item_credit_certificate_0".equals(tag)) {
          return new CertificateItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITCOMMODITY: {
        if ("layout/item_credit_commodity_0".equals(tag)) {
          return new CreditGoodsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITCOUPON: {
        if ("layout/item_credit_coupon_0".equals(tag)) {
          return new ItemCreditCouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITDETAIL: {
        if ("layout/item_credit_detail_0".equals(tag)) {
          return new ItemCreditDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITDRAW: {
        if ("layout/item_credit_draw_0".equals(tag)) {
          return new CreditDrawItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_draw is invalid. Received: " + tag);
      }
      // (150 - 1) / 50 = 2, the last case of this block. item_credit_order, at 151, is handled by
      // createBinding151To200.
      case  LAYOUT_ITEMCREDITIMG: {
        if ("layout/item_credit_img_0".equals(tag)) {
          return new PlateDetailBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_img is invalid. Received: " + tag);
      }
    }
    // Each index from 101 to 150 returns or throws in its case, so this null is reached only
    // through a direct call with an index outside the block.
    return null;
  }

  /**
   * Builds bindings for 151 to 200, all item layouts, from item_credit_order to
   * item_home_stub_title. Same pattern as the other creator methods.
   */
  private final ViewDataBinding createBinding151To200(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (151 - 1) / 50 = 3 brings item_credit_order here, and the tag layout/item_credit_order_0
      // yields CreditOrderItemBinding.
      case  LAYOUT_ITEMCREDITORDER: {
        if ("layout/item_credit_order_0".equals(tag)) {
          return new CreditOrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITPROPERTYMENU: {
        if ("layout/item_credit_property_menu_0".equals(tag)) {
          return new CreditPropertyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_property_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITRECORD: {
        if ("layout/item_credit_record_0".equals(tag)) {
          return new CreditRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILADVIEW: {
        if ("layout/item_detail_ad_view_0".equals(tag)) {
          return new AdTaskItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILASSET: {
        if ("layout/item_detail_asset_0".equals(tag)) {
          return new ItemDetailAssetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_asset is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILASSETIMG: {
        if ("layout/item_detail_asset_img_0".equals(tag)) {
          // item_detail_asset_img builds DetailDescriptionBindingImpl, and
          // item_detail_asset_video, the next case, builds DetailDescriptionBinding.
          // item_detail_description_title, further down, builds DetailDescriptionBinding5. The
          // classes share a stem, but each case names its own type.
          return new DetailDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_asset_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILASSETVIDEO: {
        if ("layout/item_detail_asset_video_0".equals(tag)) {
          return new DetailDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_asset_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILDATAHORIZON: {
        if ("layout/item_detail_data_horizon_0".equals(tag)) {
          return new AppItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_data_horizon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILDESCRIPTION: {
        if ("layout/item_detail_description_0".equals(tag)) {
          return new ItemDetailDescriptionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILDESCRIPTIONAD: {
        if ("layout/item_detail_description_ad_0".equals(tag)) {
          return new AdTaskItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_description_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILDESCRIPTIONIMG: {
        if ("layout/item_detail_description_img_0".equals(tag)) {
          return new ItemDetailDescriptionImgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_description_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILDESCRIPTIONIMGNEW: {
        if ("layout/item_detail_description_img_new_0".equals(tag)) {
          return new DetailDescriptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_description_img_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILDESCRIPTIONTITLE: {
        if ("layout/item_detail_description_title_0".equals(tag)) {
          return new DetailDescriptionBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_description_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILFOOT: {
        if ("layout/item_detail_foot_0".equals(tag)) {
          return new PermissionDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILMENU: {
        if ("layout/item_detail_menu_0".equals(tag)) {
          return new DetailMenuBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILMORE: {
        if ("layout/item_detail_more_0".equals(tag)) {
          return new DetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILRECOMMEND: {
        if ("layout/item_detail_recommend_0".equals(tag)) {
          return new AppItemBinding16(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILRECOMMENDCOMMODITY: {
        if ("layout/item_detail_recommend_commodity_0".equals(tag)) {
          return new ItemDetailRecommendCommodityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_recommend_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILRECOMMENDFIXED: {
        if ("layout/item_detail_recommend_fixed_0".equals(tag)) {
          return new DetailRecommendFixedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_recommend_fixed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILRECOMMENDFIXED2: {
        // This case and the previous one differ only by the full tag string:
        // layout/item_detail_recommend_fixed2_0 here and layout/item_detail_recommend_fixed_0
        // there. They build different classes, DetailRecommendBindingImpl and
        // DetailRecommendFixedBinding.
        if ("layout/item_detail_recommend_fixed2_0".equals(tag)) {
          return new DetailRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_recommend_fixed2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILRECOMMENDVIDEO: {
        if ("layout/item_detail_recommend_video_0".equals(tag)) {
          return new RecommendAssetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_recommend_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSECTIONTITLE: {
        if ("layout/item_detail_section_title_0".equals(tag)) {
          return new HtmlTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINFO: {
        if ("layout/item_device_info_0".equals(tag)) {
          return new ItemDeviceInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNADVIEW: {
        if ("layout/item_down_ad_view_0".equals(tag)) {
          return new ItemDownAdViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_down_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADLIST: {
        if ("layout/item_download_list_0".equals(tag)) {
          return new AppProgressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_download_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENVDEVICE: {
        if ("layout/item_env_device_0".equals(tag)) {
          return new EnvDevBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_env_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENVSERVICE: {
        if ("layout/item_env_service_0".equals(tag)) {
          return new EnvServiceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_env_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENVSERVICECONTENT: {
        if ("layout/item_env_service_content_0".equals(tag)) {
          return new EnvDevItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_env_service_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXITRETENTIONAPP: {
        if ("layout/item_exit_retention_app_0".equals(tag)) {
          return new AppItemBinding14(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_exit_retention_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXITRETENTIONPOSTER: {
        if ("layout/item_exit_retention_poster_0".equals(tag)) {
          return new PosterItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_exit_retention_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOOTER: {
        if ("layout/item_footer_0".equals(tag)) {
          return new ItemFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
      }
      // Worked path for item_home_banner: layoutIdToIndex gives 182, (182 - 1) / 50 = 181 / 50 = 3
      // selects this method, and the tag layout/item_home_banner_0 returns a new
      // PlateDetailBindingImpl.
      case  LAYOUT_ITEMHOMEBANNER: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new PlateDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEDATA: {
        if ("layout/item_home_data_0".equals(tag)) {
          return new PlateItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEDATAHORIZON: {
        if ("layout/item_home_data_horizon_0".equals(tag)) {
          return new PlateItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_data_horizon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEDATAVERTICAL: {
        if ("layout/item_home_data_vertical_0".equals(tag)) {
          return new PlateItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_data_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFIVE: {
        if ("layout/item_home_five_0".equals(tag)) {
          return new ItemHomeFiveBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_five is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFOUR: {
        if ("layout/item_home_four_0".equals(tag)) {
          return new ItemHomeFourBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_four is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEGIF: {
        if ("layout/item_home_gif_0".equals(tag)) {
          return new PlateGifItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEONE: {
        if ("layout/item_home_one_0".equals(tag)) {
          return new PlateDetailPosterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPLATE: {
        if ("layout/item_home_plate_0".equals(tag)) {
          return new PlateDetailBinding11(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_plate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPLATESEARCH: {
        // item_home_plate_search (191) builds SearchPlateBinding, while item_home_plate_search2
        // (192), the next case, builds WrapLayoutBinding. The two names differ only by the
        // trailing 2, so check both the tag and the class when editing either case.
        if ("layout/item_home_plate_search_0".equals(tag)) {
          return new SearchPlateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_plate_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPLATESEARCH2: {
        if ("layout/item_home_plate_search2_0".equals(tag)) {
          return new WrapLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_plate_search2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPLATESEARCHEDIT: {
        if ("layout/item_home_plate_search_edit_0".equals(tag)) {
          return new SearchKeyboardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_plate_search_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPLATESEARCHEMPTY: {
        if ("layout/item_home_plate_search_empty_0".equals(tag)) {
          return new ItemHomePlateSearchEmptyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_plate_search_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESEARCHGUESS: {
        // Not to be confused with item_search_home_guesskey at 234, which builds
        // SearchHomeGuessBindingImpl in createBinding201To250. The two layout names put home and
        // search in opposite order.
        if ("layout/item_home_search_guess_0".equals(tag)) {
          return new PlateSearchGuessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_search_guess is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESEVEN: {
        if ("layout/item_home_seven_0".equals(tag)) {
          return new PlateDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_seven is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESIX: {
        if ("layout/item_home_six_0".equals(tag)) {
          return new PlateDetailBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_six is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESTUBINSTALL: {
        if ("layout/item_home_stub_install_0".equals(tag)) {
          return new FocusButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_stub_install is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESTUBSUBSCRIPT: {
        if ("layout/item_home_stub_subscript_0".equals(tag)) {
          return new ItemHomeStubSubscriptBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_stub_subscript is invalid. Received: " + tag);
      }
      // (200 - 1) / 50 = 3, the last case of block 3. item_home_three, at 201, is handled by
      // createBinding201To250.
      case  LAYOUT_ITEMHOMESTUBTITLE: {
        if ("layout/item_home_stub_title_0".equals(tag)) {
          return new ItemHomeStubTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_stub_title is invalid. Received: " + tag);
      }
    }
    // Each index from 151 to 200 returns or throws in its case, so this null is reached only
    // through a direct call with an index outside the block.
    return null;
  }

  /**
   * Builds bindings for 201 to 250, all item layouts, from item_home_three to
   * item_subscribe_content. Same pattern as the other creator methods.
   */
  private final ViewDataBinding createBinding201To250(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (201 - 1) / 50 = 4 brings item_home_three here, and the tag layout/item_home_three_0
      // yields PlateItemBinding7.
      case  LAYOUT_ITEMHOMETHREE: {
        if ("layout/item_home_three_0".equals(tag)) {
          return new PlateItemBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETWO: {
        if ("layout/item_home_two_0".equals(tag)) {
          return new PlateDetailBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEVIDEO: {
        if ("layout/item_home_video_0".equals(tag)) {
          return new PlateVoiceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTALLATION: {
        if ("layout/item_installation_0".equals(tag)) {
          return new AppItemBinding13(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_installation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLONGVSOURCE: {
        if ("layout/item_longv_source_0".equals(tag)) {
          return new VideoAppItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_longv_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANAGERAPPLIST: {
        if ("layout/item_manager_app_list_0".equals(tag)) {
          return new AppItemBinding17(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manager_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYORDER: {
        // Three layouts carry pay-order names: activity_payorder (37, ContactOrderBinding),
        // dialog_pay_order (82, QrcodeBinding) and item_payorder here (207, ItemPayorderBinding).
        // Their tags differ, so each reaches only its own case.
        if ("layout/item_payorder_0".equals(tag)) {
          return new ItemPayorderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payorder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALBANNER: {
        if ("layout/item_personal_banner_0".equals(tag)) {
          return new PersonalBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALFUNCTION: {
        if ("layout/item_personal_function_0".equals(tag)) {
          return new PersonalFunctionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALFUNCTIONLAYOUT: {
        if ("layout/item_personal_function_layout_0".equals(tag)) {
          return new PersonalFunctionBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_function_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALMANAGERAPPLIST: {
        if ("layout/item_personal_manager_app_list_0".equals(tag)) {
          return new AppInfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_manager_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALPUSHRMD: {
        if ("layout/item_personal_push_rmd_0".equals(tag)) {
          return new ItemPersonalPushRmdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_push_rmd is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALRECOMMEND: {
        if ("layout/item_personal_recommend_0".equals(tag)) {
          return new ItemPersonalRecommendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLATEJS: {
        if ("layout/item_plate_js_0".equals(tag)) {
          return new RoundLayoutBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plate_js is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLATEVIDEO: {
        if ("layout/item_plate_video_0".equals(tag)) {
          return new PlateVideoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plate_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYERLIST: {
        if ("layout/item_player_list_0".equals(tag)) {
          return new ItemPlayerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_player_list is invalid. Received: " + tag);
      }
      // (217 - 1) / 50 = 4. item_rank, item_rank_content, item_rank_list, item_rank_more and
      // item_rank_title take 217 to 221 in a row, and each has its own class.
      case  LAYOUT_ITEMRANK: {
        if ("layout/item_rank_0".equals(tag)) {
          return new VerticalGridBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKCONTENT: {
        if ("layout/item_rank_content_0".equals(tag)) {
          return new RankAppItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKLIST: {
        if ("layout/item_rank_list_0".equals(tag)) {
          return new RankAppItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKMORE: {
        if ("layout/item_rank_more_0".equals(tag)) {
          return new ItemRankMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKTITLE: {
        if ("layout/item_rank_title_0".equals(tag)) {
          return new RankAppBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMEND: {
        if ("layout/item_recommend_0".equals(tag)) {
          return new AppItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDTITLE: {
        if ("layout/item_recommend_title_0".equals(tag)) {
          return new TitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALEDESCRIPTION: {
        if ("layout/item_sale_description_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALEMAIN: {
        if ("layout/item_sale_main_0".equals(tag)) {
          return new ItemSaleMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALEVIDEO: {
        if ("layout/item_sale_video_0".equals(tag)) {
          return new ItemSaleVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCOMMENDTITLEPADING: {
        // The tag is spelled layout/item_search_commend_title_pading_0, matching the layout name.
        // The same spelling of pading appears in item_search_title_pading further down and in both
        // matching sKeys keys.
        if ("layout/item_search_commend_title_pading_0".equals(tag)) {
          return new HtmlTextBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_commend_title_pading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCONTENT: {
        if ("layout/item_search_content_0".equals(tag)) {
          return new AppItemBinding11(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHFOOTER: {
        if ("layout/item_search_footer_0".equals(tag)) {
          return new ItemSearchFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHGUESSFOOTER: {
        if ("layout/item_search_guess_footer_0".equals(tag)) {
          return new GuessWishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_guess_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHGUESSHEADER: {
        if ("layout/item_search_guess_header_0".equals(tag)) {
          return new SearchKeyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_guess_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHGUESSKEY: {
        if ("layout/item_search_guess_key_0".equals(tag)) {
          return new TextTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_guess_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOMEAPP: {
        if ("layout/item_search_home_app_0".equals(tag)) {
          return new ItemSearchHomeAppBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_app is invalid. Received: " + tag);
      }
      // Index 234: (234 - 1) / 50 = 4. Its tag writes guesskey as one word,
      // layout/item_search_home_guesskey_0, while item_search_guess_key at 232 splits it. They are
      // distinct layouts with distinct classes.
      case  LAYOUT_ITEMSEARCHHOMEGUESSKEY: {
        if ("layout/item_search_home_guesskey_0".equals(tag)) {
          return new SearchHomeGuessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_guesskey is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOMEKEYBOARD: {
        if ("layout/item_search_home_keyboard_0".equals(tag)) {
          return new SearchKeyboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOMETITLE: {
        if ("layout/item_search_home_title_0".equals(tag)) {
          return new HtmlTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOMEWRAPADVIEW: {
        if ("layout/item_search_home_wrap_ad_view_0".equals(tag)) {
          return new AdTaskBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_wrap_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTKEY: {
        if ("layout/item_search_hotkey_0".equals(tag)) {
          return new ItemSearchHotkeyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hotkey is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHKEY: {
        if ("layout/item_search_key_0".equals(tag)) {
          return new ItemSearchKeyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHLOADMORE: {
        if ("layout/item_search_loadmore_0".equals(tag)) {
          return new LoadMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_loadmore is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHLONGV: {
        if ("layout/item_search_longv_0".equals(tag)) {
          return new LongVideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_longv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRECOMMEND: {
        if ("layout/item_search_recommend_0".equals(tag)) {
          return new AppTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRECOMMENDADVIEW: {
        if ("layout/item_search_recommend_ad_view_0".equals(tag)) {
          return new ItemSearchRecommendAdViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRECOMMENDPOSTER: {
        if ("layout/item_search_recommend_poster_0".equals(tag)) {
          return new PosterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSHORTTITLE: {
        if ("layout/item_search_short_title_0".equals(tag)) {
          return new GuessKeyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_short_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSHORTV: {
        if ("layout/item_search_shortv_0".equals(tag)) {
          return new ItemSearchShortvBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_shortv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTITLEPADING: {
        // item_search_title_pading builds HtmlTextBindingImpl and item_section_title, the next
        // case, builds HtmlTextBinding. HtmlTextBinding2, 3 and 4 serve three more title layouts
        // in other cases.
        if ("layout/item_search_title_pading_0".equals(tag)) {
          return new HtmlTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_title_pading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONTITLE: {
        if ("layout/item_section_title_0".equals(tag)) {
          return new HtmlTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIBECATEGORY: {
        if ("layout/item_subscribe_category_0".equals(tag)) {
          return new AppCategoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscribe_category is invalid. Received: " + tag);
      }
      // (250 - 1) / 50 = 4, the last case of block 4. item_subscribe_insert, at 251, is handled by
      // createBinding251To300.
      case  LAYOUT_ITEMSUBSCRIBECONTENT: {
        if ("layout/item_subscribe_content_0".equals(tag)) {
          return new SubscribeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscribe_content is invalid. Received: " + tag);
      }
    }
    // Each index from 201 to 250 returns or throws in its case, so this null is reached only
    // through a direct call with an index outside the block.
    return null;
  }

  /**
   * Builds bindings for 251 to 300: the last 14 items, the 31 layout_ layouts, the four popups and
   * view_detail_progress_text, 50 cases in all. Same pattern as the other creator methods.
   */
  private final ViewDataBinding createBinding251To300(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (251 - 1) / 50 = 5 brings item_subscribe_insert here, and the tag
      // layout/item_subscribe_insert_0 yields ImageTextItemBinding.
      case  LAYOUT_ITEMSUBSCRIBEINSERT: {
        if ("layout/item_subscribe_insert_0".equals(tag)) {
          return new ImageTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscribe_insert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIBEINSERTAPP: {
        if ("layout/item_subscribe_insert_app_0".equals(tag)) {
          return new AppInfoItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscribe_insert_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIBETITLE: {
        if ("layout/item_subscribe_title_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscribe_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAB: {
        if ("layout/item_tab_0".equals(tag)) {
          return new HomeMenuBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABSTUB: {
        if ("layout/item_tab_stub_0".equals(tag)) {
          return new ItemTabStubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_stub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHIRDUSERHISTORY: {
        // item_third_user_history (256) builds UserCenterBinding2 and item_user_history (263)
        // builds UserInfoBinding2. layout_credit_header and layout_personal_header, below, build
        // the unsuffixed UserCenterBinding and UserInfoBinding.
        if ("layout/item_third_user_history_0".equals(tag)) {
          return new UserCenterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_third_user_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICFIVE: {
        if ("layout/item_topic_five_0".equals(tag)) {
          return new TopicItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_five is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICFOUR: {
        if ("layout/item_topic_four_0".equals(tag)) {
          return new TopicItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_four is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICONE: {
        if ("layout/item_topic_one_0".equals(tag)) {
          return new ItemTopicOneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICTHREE: {
        if ("layout/item_topic_three_0".equals(tag)) {
          return new TopicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICTWO: {
        if ("layout/item_topic_two_0".equals(tag)) {
          return new TopicSceneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPGRADELIST: {
        if ("layout/item_upgrade_list_0".equals(tag)) {
          return new AppItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_upgrade_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERHISTORY: {
        if ("layout/item_user_history_0".equals(tag)) {
          return new UserInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_history is invalid. Received: " + tag);
      }
      // (264 - 1) / 50 = 5. item_wrap_ad_view is the last item case; the cases after it serve the
      // layout_, popup_ and view_ layouts of the same block.
      case  LAYOUT_ITEMWRAPADVIEW: {
        if ("layout/item_wrap_ad_view_0".equals(tag)) {
          return new AdTaskItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wrap_ad_view is invalid. Received: " + tag);
      }
      // (265 - 1) / 50 = 5. The layout_ group starts here. Each of its tags repeats the word
      // layout, as in layout/layout_ad_header_0: the directory part first, then the layout's full
      // name.
      case  LAYOUT_LAYOUTADHEADER: {
        if ("layout/layout_ad_header_0".equals(tag)) {
          return new AdHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ad_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADVIEW: {
        if ("layout/layout_ad_view_0".equals(tag)) {
          return new AdItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBRIDGEPLAYER: {
        if ("layout/layout_bridge_player_0".equals(tag)) {
          return new VideoPlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bridge_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDAPPEMPTY: {
        if ("layout/layout_cloudapp_empty_0".equals(tag)) {
          return new LayoutCloudappEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloudapp_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPONENTCREDITITEMRECYCLER: {
        if ("layout/layout_component_credit_item_recycler_0".equals(tag)) {
          return new ComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_component_credit_item_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPONENTGROUP: {
        if ("layout/layout_component_group_0".equals(tag)) {
          return new ComponentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_component_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPONENTITEMRECYCLER: {
        if ("layout/layout_component_item_recycler_0".equals(tag)) {
          return new LayoutComponentItemRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_component_item_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTRANK: {
        if ("layout/layout_content_rank_0".equals(tag)) {
          return new LayoutContentRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTRANKITEM: {
        if ("layout/layout_content_rank_item_0".equals(tag)) {
          return new VerticalContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREDITHEADER: {
        if ("layout/layout_credit_header_0".equals(tag)) {
          return new UserCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_credit_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILAPPHEADER: {
        if ("layout/layout_detail_app_header_0".equals(tag)) {
          return new DetailFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_app_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILPLAYER: {
        if ("layout/layout_detail_player_0".equals(tag)) {
          return new PlayerAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILVIDEOHEADER: {
        if ("layout/layout_detail_video_header_0".equals(tag)) {
          return new AppDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_video_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOWNLOADPLUGIN: {
        if ("layout/layout_download_plugin_0".equals(tag)) {
          return new LayoutDownloadPluginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_download_plugin is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOWNLOADTITLEBAR: {
        if ("layout/layout_download_titlebar_0".equals(tag)) {
          return new AppProgressItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_download_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOCUSVIEW: {
        if ("layout/layout_focus_view_0".equals(tag)) {
          return new ShimmerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_focus_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOCUSVIEWLAYOUT: {
        if ("layout/layout_focus_view_layout_0".equals(tag)) {
          return new LayoutFocusViewLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_focus_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEPLATEVIDEO: {
        if ("layout/layout_home_plate_video_0".equals(tag)) {
          return new PlatePlayerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_plate_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMESTUBTOP: {
        if ("layout/layout_home_stub_top_0".equals(tag)) {
          return new TopFloorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_stub_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEBOX: {
        if ("layout/layout_message_box_0".equals(tag)) {
          return new LayoutMessageBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_box is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYITEM: {
        if ("layout/layout_pay_item_0".equals(tag)) {
          return new LayoutPayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pay_item is invalid. Received: " + tag);
      }
      // Worked path: layout_personal_account_layout maps to 286, (286 - 1) / 50 = 5, and only the
      // tag layout/layout_personal_account_layout_0 yields PersonalAccountLayoutBinding. A tag
      // missing either occurrence of layout throws.
      case  LAYOUT_LAYOUTPERSONALACCOUNTLAYOUT: {
        if ("layout/layout_personal_account_layout_0".equals(tag)) {
          return new PersonalAccountLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_account_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERSONALHEADER: {
        if ("layout/layout_personal_header_0".equals(tag)) {
          return new UserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERSONALJSLAYOUT: {
        if ("layout/layout_personal_js_layout_0".equals(tag)) {
          return new PersonalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_js_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLATEPLAYER: {
        if ("layout/layout_plate_player_0".equals(tag)) {
          return new PlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_plate_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLATETITLEVIEW: {
        if ("layout/layout_plate_title_view_0".equals(tag)) {
          return new TextOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_plate_title_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHAREDPLAYERVIEW: {
        if ("layout/layout_shared_player_view_0".equals(tag)) {
          return new PlayerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shared_player_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTANDARDPLAYER: {
        if ("layout/layout_standard_player_0".equals(tag)) {
          return new VideoItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_standard_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIBEITEM: {
        if ("layout/layout_subscribe_item_0".equals(tag)) {
          return new ImageMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscribe_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAB: {
        if ("layout/layout_tab_0".equals(tag)) {
          return new LayoutTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_titlebar_0".equals(tag)) {
          return new TopBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCLOUDMANAGERMENU: {
        // popup_download_menu and popup_manager_menu build PopupDownloadMenuBinding and
        // PopupManagerMenuBinding, while popup_cloud_manager_menu here builds DeleteItemBinding.
        // Take each pairing from its case rather than from the names.
        if ("layout/popup_cloud_manager_menu_0".equals(tag)) {
          return new DeleteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_cloud_manager_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDOWNLOADMENU: {
        if ("layout/popup_download_menu_0".equals(tag)) {
          return new PopupDownloadMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_download_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMANAGERMENU: {
        if ("layout/popup_manager_menu_0".equals(tag)) {
          return new PopupManagerMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_manager_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSOURCESELECT: {
        if ("layout/popup_source_select_0".equals(tag)) {
          return new LoadMoreGridBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_source_select is invalid. Received: " + tag);
      }
      // Index 300, the last case in this block. view_progress_text, at 301, sorts right after it
      // but belongs to createBinding301To305.
      case  LAYOUT_VIEWDETAILPROGRESSTEXT: {
        if ("layout/view_detail_progress_text_0".equals(tag)) {
          return new StatusLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_progress_text is invalid. Received: " + tag);
      }
    }
    // Each index from 251 to 300 returns or throws in its case, so this null is reached only
    // through a direct call with an index outside the block.
    return null;
  }

  /**
   * Builds bindings for the final indices, 301 to 305. Any index added past 305 lands here
   * through case 6 and needs its own case, or it returns null.
   */
  private final ViewDataBinding createBinding301To305(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Cases are matched by value, so their order inside this switch carries no meaning. The
    // layouts at 304 and 305 follow the same exact-tag rule as the view_ layouts before them.
    switch(localizedLayoutId) {
      // view_progress_text builds ProgressStatusBinding, while view_detail_progress_text in the
      // previous block builds StatusLoadingBinding. The two progress-text layouts do not share a
      // class.
      case  LAYOUT_VIEWPROGRESSTEXT: {
        if ("layout/view_progress_text_0".equals(tag)) {
          return new ProgressStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_text is invalid. Received: " + tag);
      }
      // view_search builds SearchBinding. activity_search, at 45, builds SearchBinding2, and
      // item_home_plate_search builds SearchPlateBinding, so three search layouts have three
      // types.
      case  LAYOUT_VIEWSEARCH: {
        if ("layout/view_search_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
      }
      // Index 303, the highest index of the generated table.
      case  LAYOUT_VIEWTOPIC: {
        if ("layout/view_topic_0".equals(tag)) {
          return new TopicItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_topic is invalid. Received: " + tag);
      }
      // The tag is layout/activity_user_logoff_0. Its sKeys entry is the second to last, so
      // getLayoutId resolves it to R.layout.activity_user_logoff, which layoutIdToIndex maps to
      // 304 and back to this case.
      case  LAYOUT_ACTIVITYUSERLOGOFF: {
        if ("layout/activity_user_logoff_0".equals(tag)) {
          // The class is written with its package because ActivityUserLogoffBinding is not among
          // the imports. An import would allow the short name with the same effect.
          return new com.lorvirel.appstore.databinding.ActivityUserLogoffBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_logoff is invalid. Received: " + tag);
      }
      // (305 - 1) / 50 = 304 / 50 = 6. Index 305 is the highest registered value, so no layout id
      // sends getDataBinder past quotient 6.
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          // Like the case above, the class is written with its package. item_message builds
          // MessageTipBinding, which is unrelated by name to LayoutMessageBoxBinding, built for
          // layout_message_box.
          return new com.lorvirel.appstore.databinding.MessageTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
    }
    // Each of the five indices returns or throws in its case, so this null is reached only for an
    // index with quotient 6 that has no case here.
    return null;
  }

  /**
   * Overload that takes an array of root views. It looks up the layout as the single-view version
   * does and checks the tag of views[0] only; later elements of the array are not inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below cannot
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an id not registered here, otherwise an index
    // from 1 to 305.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a registered layout it must be non-null; the other
      // views' tags are not checked.
      final Object tag = views[0].getTag();
      // Same message and exception type as the single-view overload, so callers see one failure
      // for a missing tag whichever overload they use.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup for when only a tag string is known. It returns the R.layout id for one of the
   * 305 registered tag strings, and 0 for a null tag or any string not registered here, such as a
   * tag owned by another mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never triggers initialization of
    // InnerLayoutIdLookup. The result, 0, is the same value an unknown tag produces below.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block once.
    // The JVM makes class initialization thread-safe, so concurrent first calls see a fully built
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer, which would throw NullPointerException. A miss
    // becomes 0, the same no-match value used throughout this mapper.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map lives in a nested class so its 305 entries are built on the first getLayoutId call,
   * not when DataBinderMapperImpl loads. getDataBinder never touches it, so apps that only bind
   * views never pay for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * In the standard HashMap an initial capacity of 303 rounds up to 512 buckets on the first
     * put, with a resize threshold of 384 at the default load factor of 0.75, so the 305 puts
     * below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(303);

    static {
      // The key is the exact tag compared in the activity_app_list case. The value is the same
      // R.layout field that layoutIdToIndex is keyed by, reached through the fully qualified name
      // of the imported R class. Round trip: getLayoutId("layout/activity_app_list_0") gives
      // R.layout.activity_app_list, which getDataBinder maps to 1 and then to CategoryMenuBinding.
      sKeys.put("layout/activity_app_list_0", com.lanbefen.appstore.R.layout.activity_app_list);
      sKeys.put("layout/activity_app_manager_0", com.lanbefen.appstore.R.layout.activity_app_manager);
      sKeys.put("layout/activity_app_uninstall_0", com.lanbefen.appstore.R.layout.activity_app_uninstall);
      sKeys.put("layout/activity_auth_permission_0", com.lanbefen.appstore.R.layout.activity_auth_permission);
      sKeys.put("layout/activity_authorize_manager_0", com.lanbefen.appstore.R.layout.activity_authorize_manager);
      sKeys.put("layout/activity_authorize_relieve_0", com.lanbefen.appstore.R.layout.activity_authorize_relieve);
      sKeys.put("layout/activity_bridge_app_0", com.lanbefen.appstore.R.layout.activity_bridge_app);
      sKeys.put("layout/activity_bridge_cloud_0", com.lanbefen.appstore.R.layout.activity_bridge_cloud);
      sKeys.put("layout/activity_bridge_iot_0", com.lanbefen.appstore.R.layout.activity_bridge_iot);
      sKeys.put("layout/activity_bridge_video_0", com.lanbefen.appstore.R.layout.activity_bridge_video);
      sKeys.put("layout/activity_cloud_app_0", com.lanbefen.appstore.R.layout.activity_cloud_app);
      sKeys.put("layout/activity_cloud_app_run_0", com.lanbefen.appstore.R.layout.activity_cloud_app_run);
      sKeys.put("layout/activity_commodity_0", com.lanbefen.appstore.R.layout.activity_commodity);
      sKeys.put("layout/activity_community_0", com.lanbefen.appstore.R.layout.activity_community);
      sKeys.put("layout/activity_consumer_0", com.lanbefen.appstore.R.layout.activity_consumer);
      sKeys.put("layout/activity_consumer_login_0", com.lanbefen.appstore.R.layout.activity_consumer_login);
      sKeys.put("layout/activity_credit_0", com.lanbefen.appstore.R.layout.activity_credit);
      sKeys.put("layout/activity_credit_active_0", com.lanbefen.appstore.R.layout.activity_credit_active);
      sKeys.put("layout/activity_credit_app_0", com.lanbefen.appstore.R.layout.activity_credit_app);
      sKeys.put("layout/activity_credit_commodity_0", com.lanbefen.appstore.R.layout.activity_credit_commodity);
      sKeys.put("layout/activity_credit_coupon_0", com.lanbefen.appstore.R.layout.activity_credit_coupon);
      sKeys.put("layout/activity_credit_detail_0", com.lanbefen.appstore.R.layout.activity_credit_detail);
      sKeys.put("layout/activity_credit_property_0", com.lanbefen.appstore.R.layout.activity_credit_property);
      sKeys.put("layout/activity_credit_record_0", com.lanbefen.appstore.R.layout.activity_credit_record);
      sKeys.put("layout/activity_cross_screen_0", com.lanbefen.appstore.R.layout.activity_cross_screen);
      sKeys.put("layout/activity_detail_0", com.lanbefen.appstore.R.layout.activity_detail);
      sKeys.put("layout/activity_detail_router_0", com.lanbefen.appstore.R.layout.activity_detail_router);
      sKeys.put("layout/activity_device_info_0", com.lanbefen.appstore.R.layout.activity_device_info);
      sKeys.put("layout/activity_download_0", com.lanbefen.appstore.R.layout.activity_download);
      sKeys.put("layout/activity_env_0", com.lanbefen.appstore.R.layout.activity_env);
      // The key spells dradelor exactly as the case for index 31 does. HashMap compares keys with
      // String.equals, so any difference in spelling or letter case makes getLayoutId return 0.
      sKeys.put("layout/activity_dradelor_app_0", com.lanbefen.appstore.R.layout.activity_dradelor_app);
      sKeys.put("layout/activity_home_0", com.lanbefen.appstore.R.layout.activity_home);
      sKeys.put("layout/activity_installation_0", com.lanbefen.appstore.R.layout.activity_installation);
      sKeys.put("layout/activity_logoff_0", com.lanbefen.appstore.R.layout.activity_logoff);
      sKeys.put("layout/activity_message_setting_0", com.lanbefen.appstore.R.layout.activity_message_setting);
      sKeys.put("layout/activity_pay_0", com.lanbefen.appstore.R.layout.activity_pay);
      sKeys.put("layout/activity_payorder_0", com.lanbefen.appstore.R.layout.activity_payorder);
      sKeys.put("layout/activity_paysetting_0", com.lanbefen.appstore.R.layout.activity_paysetting);
      sKeys.put("layout/activity_rank_list_0", com.lanbefen.appstore.R.layout.activity_rank_list);
      sKeys.put("layout/activity_recommend_uninstall_0", com.lanbefen.appstore.R.layout.activity_recommend_uninstall);
      sKeys.put("layout/activity_recommend_virtual_0", com.lanbefen.appstore.R.layout.activity_recommend_virtual);
      sKeys.put("layout/activity_report_question_0", com.lanbefen.appstore.R.layout.activity_report_question);
      sKeys.put("layout/activity_router_0", com.lanbefen.appstore.R.layout.activity_router);
      sKeys.put("layout/activity_sale_detail_0", com.lanbefen.appstore.R.layout.activity_sale_detail);
      sKeys.put("layout/activity_search_0", com.lanbefen.appstore.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.lanbefen.appstore.R.layout.activity_setting);
      sKeys.put("layout/activity_shared_play_0", com.lanbefen.appstore.R.layout.activity_shared_play);
      sKeys.put("layout/activity_special_0", com.lanbefen.appstore.R.layout.activity_special);
      sKeys.put("layout/activity_special_category_0", com.lanbefen.appstore.R.layout.activity_special_category);
      sKeys.put("layout/activity_splash_0", com.lanbefen.appstore.R.layout.activity_splash);
      sKeys.put("layout/activity_store_upgrade_0", com.lanbefen.appstore.R.layout.activity_store_upgrade);
      sKeys.put("layout/activity_subscribe_insert_0", com.lanbefen.appstore.R.layout.activity_subscribe_insert);
      sKeys.put("layout/activity_subscribe_setting_0", com.lanbefen.appstore.R.layout.activity_subscribe_setting);
      sKeys.put("layout/activity_third_login_0", com.lanbefen.appstore.R.layout.activity_third_login);
      sKeys.put("layout/activity_top_floor_0", com.lanbefen.appstore.R.layout.activity_top_floor);
      sKeys.put("layout/activity_upgrade_0", com.lanbefen.appstore.R.layout.activity_upgrade);
      sKeys.put("layout/activity_user_login_0", com.lanbefen.appstore.R.layout.activity_user_login);
      sKeys.put("layout/activity_video_app_0", com.lanbefen.appstore.R.layout.activity_video_app);
      sKeys.put("layout/activity_web_0", com.lanbefen.appstore.R.layout.activity_web);
      // Dialog keys start here. Like every key in this map they take the form layout/, then the
      // layout name, then _0, so a key can be written from a layout name by that rule alone.
      sKeys.put("layout/dialog_ad_player_0", com.lanbefen.appstore.R.layout.dialog_ad_player);
      sKeys.put("layout/dialog_alert_0", com.lanbefen.appstore.R.layout.dialog_alert);
      sKeys.put("layout/dialog_app_delete_0", com.lanbefen.appstore.R.layout.dialog_app_delete);
      sKeys.put("layout/dialog_app_info_0", com.lanbefen.appstore.R.layout.dialog_app_info);
      sKeys.put("layout/dialog_app_paid_0", com.lanbefen.appstore.R.layout.dialog_app_paid);
      sKeys.put("layout/dialog_app_run_0", com.lanbefen.appstore.R.layout.dialog_app_run);
      sKeys.put("layout/dialog_auth_check_0", com.lanbefen.appstore.R.layout.dialog_auth_check);
      sKeys.put("layout/dialog_authorize_relieve_0", com.lanbefen.appstore.R.layout.dialog_authorize_relieve);
      sKeys.put("layout/dialog_certificate_detail_0", com.lanbefen.appstore.R.layout.dialog_certificate_detail);
      sKeys.put("layout/dialog_clean_0", com.lanbefen.appstore.R.layout.dialog_clean);
      sKeys.put("layout/dialog_commodity_detai_0", com.lanbefen.appstore.R.layout.dialog_commodity_detai);
      sKeys.put("layout/dialog_commodity_exchange_0", com.lanbefen.appstore.R.layout.dialog_commodity_exchange);
      sKeys.put("layout/dialog_credit_prize_0", com.lanbefen.appstore.R.layout.dialog_credit_prize);
      sKeys.put("layout/dialog_detail_description_0", com.lanbefen.appstore.R.layout.dialog_detail_description);
      sKeys.put("layout/dialog_detail_img_0", com.lanbefen.appstore.R.layout.dialog_detail_img);
      sKeys.put("layout/dialog_detail_info_0", com.lanbefen.appstore.R.layout.dialog_detail_info);
      sKeys.put("layout/dialog_detail_video_0", com.lanbefen.appstore.R.layout.dialog_detail_video);
      sKeys.put("layout/dialog_down_ad_0", com.lanbefen.appstore.R.layout.dialog_down_ad);
      sKeys.put("layout/dialog_env_services_0", com.lanbefen.appstore.R.layout.dialog_env_services);
      sKeys.put("layout/dialog_exit_retention_0", com.lanbefen.appstore.R.layout.dialog_exit_retention);
      sKeys.put("layout/dialog_goal_0", com.lanbefen.appstore.R.layout.dialog_goal);
      sKeys.put("layout/dialog_order_detail_qr_0", com.lanbefen.appstore.R.layout.dialog_order_detail_qr);
      sKeys.put("layout/dialog_pay_order_0", com.lanbefen.appstore.R.layout.dialog_pay_order);
      sKeys.put("layout/dialog_permission_0", com.lanbefen.appstore.R.layout.dialog_permission);
      sKeys.put("layout/dialog_privacy_0", com.lanbefen.appstore.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_prize_hand_0", com.lanbefen.appstore.R.layout.dialog_prize_hand);
      sKeys.put("layout/dialog_self_upgrade_0", com.lanbefen.appstore.R.layout.dialog_self_upgrade);
      sKeys.put("layout/dialog_startup_0", com.lanbefen.appstore.R.layout.dialog_startup);
      sKeys.put("layout/dialog_subscribe_0", com.lanbefen.appstore.R.layout.dialog_subscribe);
      sKeys.put("layout/dialog_subscribe_change_0", com.lanbefen.appstore.R.layout.dialog_subscribe_change);
      sKeys.put("layout/dialog_top_floor_0", com.lanbefen.appstore.R.layout.dialog_top_floor);
      sKeys.put("layout/dialog_uninstall_app_0", com.lanbefen.appstore.R.layout.dialog_uninstall_app);
      sKeys.put("layout/dialog_upgrade_all_tip_0", com.lanbefen.appstore.R.layout.dialog_upgrade_all_tip);
      sKeys.put("layout/dialog_upgrade_tip_0", com.lanbefen.appstore.R.layout.dialog_upgrade_tip);
      sKeys.put("layout/dialog_user_logout_0", com.lanbefen.appstore.R.layout.dialog_user_logout);
      sKeys.put("layout/exo_player_error_0", com.lanbefen.appstore.R.layout.exo_player_error);
      sKeys.put("layout/exo_player_view_placeholder_0", com.lanbefen.appstore.R.layout.exo_player_view_placeholder);
      sKeys.put("layout/fragment_category_0", com.lanbefen.appstore.R.layout.fragment_category);
      sKeys.put("layout/fragment_content_0", com.lanbefen.appstore.R.layout.fragment_content);
      sKeys.put("layout/fragment_credit_active_app_0", com.lanbefen.appstore.R.layout.fragment_credit_active_app);
      sKeys.put("layout/fragment_credit_active_draw_0", com.lanbefen.appstore.R.layout.fragment_credit_active_draw);
      sKeys.put("layout/fragment_credit_certificate_0", com.lanbefen.appstore.R.layout.fragment_credit_certificate);
      sKeys.put("layout/fragment_credit_coupon_0", com.lanbefen.appstore.R.layout.fragment_credit_coupon);
      sKeys.put("layout/fragment_credit_order_0", com.lanbefen.appstore.R.layout.fragment_credit_order);
      sKeys.put("layout/fragment_credit_orderqr_0", com.lanbefen.appstore.R.layout.fragment_credit_orderqr);
      sKeys.put("layout/fragment_credit_record_0", com.lanbefen.appstore.R.layout.fragment_credit_record);
      sKeys.put("layout/fragment_detail_0", com.lanbefen.appstore.R.layout.fragment_detail);
      sKeys.put("layout/fragment_detail_special_0", com.lanbefen.appstore.R.layout.fragment_detail_special);
      sKeys.put("layout/fragment_dynamic_app_0", com.lanbefen.appstore.R.layout.fragment_dynamic_app);
      sKeys.put("layout/fragment_pay_0", com.lanbefen.appstore.R.layout.fragment_pay);
      sKeys.put("layout/fragment_payagreement_0", com.lanbefen.appstore.R.layout.fragment_payagreement);
      sKeys.put("layout/fragment_paylogin_0", com.lanbefen.appstore.R.layout.fragment_paylogin);
      sKeys.put("layout/fragment_personal_0", com.lanbefen.appstore.R.layout.fragment_personal);
      sKeys.put("layout/fragment_plugin_0", com.lanbefen.appstore.R.layout.fragment_plugin);
      sKeys.put("layout/fragment_rank_0", com.lanbefen.appstore.R.layout.fragment_rank);
      sKeys.put("layout/fragment_search_app_0", com.lanbefen.appstore.R.layout.fragment_search_app);
      sKeys.put("layout/fragment_search_home_0", com.lanbefen.appstore.R.layout.fragment_search_home);
      sKeys.put("layout/fragment_search_video_0", com.lanbefen.appstore.R.layout.fragment_search_video);
      sKeys.put("layout/fragment_third_authrize_0", com.lanbefen.appstore.R.layout.fragment_third_authrize);
      sKeys.put("layout/fragment_third_bind_0", com.lanbefen.appstore.R.layout.fragment_third_bind);
      sKeys.put("layout/fragment_third_login_0", com.lanbefen.appstore.R.layout.fragment_third_login);
      sKeys.put("layout/fragment_third_switch_0", com.lanbefen.appstore.R.layout.fragment_third_switch);
      sKeys.put("layout/fragment_third_web_0", com.lanbefen.appstore.R.layout.fragment_third_web);
      sKeys.put("layout/fragment_topic_five_0", com.lanbefen.appstore.R.layout.fragment_topic_five);
      sKeys.put("layout/fragment_topic_four_0", com.lanbefen.appstore.R.layout.fragment_topic_four);
      sKeys.put("layout/fragment_topic_one_0", com.lanbefen.appstore.R.layout.fragment_topic_one);
      sKeys.put("layout/fragment_topic_three_0", com.lanbefen.appstore.R.layout.fragment_topic_three);
      sKeys.put("layout/fragment_topic_two_0", com.lanbefen.appstore.R.layout.fragment_topic_two);
      // Item keys run from here to layout/item_wrap_ad_view_0. For example, layout/item_ad_view_0
      // resolves to R.layout.item_ad_view, which is index 128 and block (128 - 1) / 50 = 2.
      sKeys.put("layout/item_ad_view_0", com.lanbefen.appstore.R.layout.item_ad_view);
      sKeys.put("layout/item_app_uninstall2_0", com.lanbefen.appstore.R.layout.item_app_uninstall2);
      sKeys.put("layout/item_authorize_app_0", com.lanbefen.appstore.R.layout.item_authorize_app);
      sKeys.put("layout/item_bridge_player_list_0", com.lanbefen.appstore.R.layout.item_bridge_player_list);
      sKeys.put("layout/item_category_ad_view_0", com.lanbefen.appstore.R.layout.item_category_ad_view);
      sKeys.put("layout/item_category_content_0", com.lanbefen.appstore.R.layout.item_category_content);
      sKeys.put("layout/item_category_content_normal_0", com.lanbefen.appstore.R.layout.item_category_content_normal);
      sKeys.put("layout/item_category_menu_0", com.lanbefen.appstore.R.layout.item_category_menu);
      sKeys.put("layout/item_cloud_app_0", com.lanbefen.appstore.R.layout.item_cloud_app);
      sKeys.put("layout/item_cloudapp_plate_js_0", com.lanbefen.appstore.R.layout.item_cloudapp_plate_js);
      sKeys.put("layout/item_community_0", com.lanbefen.appstore.R.layout.item_community);
      sKeys.put("layout/item_community_app_0", com.lanbefen.appstore.R.layout.item_community_app);
      sKeys.put("layout/item_content_rank_0", com.lanbefen.appstore.R.layout.item_content_rank);
      sKeys.put("layout/item_credit_active_0", com.lanbefen.appstore.R.layout.item_credit_active);
      sKeys.put("layout/item_credit_active_app_0", com.lanbefen.appstore.R.layout.item_credit_active_app);
      sKeys.put("layout/item_credit_app_0", com.lanbefen.appstore.R.layout.item_credit_app);
      sKeys.put("layout/item_credit_applist_0", com.lanbefen.appstore.R.layout.item_credit_applist);
      sKeys.put("layout/item_credit_certificate_0", com.lanbefen.appstore.R.layout.item_credit_certificate);
      sKeys.put("layout/item_credit_commodity_0", com.lanbefen.appstore.R.layout.item_credit_commodity);
      sKeys.put("layout/item_credit_coupon_0", com.lanbefen.appstore.R.layout.item_credit_coupon);
      sKeys.put("layout/item_credit_detail_0", com.lanbefen.appstore.R.layout.item_credit_detail);
      sKeys.put("layout/item_credit_draw_0", com.lanbefen.appstore.R.layout.item_credit_draw);
      sKeys.put("layout/item_credit_img_0", com.lanbefen.appstore.R.layout.item_credit_img);
      sKeys.put("layout/item_credit_order_0", com.lanbefen.appstore.R.layout.item_credit_order);
      sKeys.put("layout/item_credit_property_menu_0", com.lanbefen.appstore.R.layout.item_credit_property_menu);
      sKeys.put("layout/item_credit_record_0", com.lanbefen.appstore.R.layout.item_credit_record);
      sKeys.put("layout/item_detail_ad_view_0", com.lanbefen.appstore.R.layout.item_detail_ad_view);
      sKeys.put("layout/item_detail_asset_0", com.lanbefen.appstore.R.layout.item_detail_asset);
      sKeys.put("layout/item_detail_asset_img_0", com.lanbefen.appstore.R.layout.item_detail_asset_img);
      sKeys.put("layout/item_detail_asset_video_0", com.lanbefen.appstore.R.layout.item_detail_asset_video);
      sKeys.put("layout/item_detail_data_horizon_0", com.lanbefen.appstore.R.layout.item_detail_data_horizon);
      sKeys.put("layout/item_detail_description_0", com.lanbefen.appstore.R.layout.item_detail_description);
      sKeys.put("layout/item_detail_description_ad_0", com.lanbefen.appstore.R.layout.item_detail_description_ad);
      sKeys.put("layout/item_detail_description_img_0", com.lanbefen.appstore.R.layout.item_detail_description_img);
      sKeys.put("layout/item_detail_description_img_new_0", com.lanbefen.appstore.R.layout.item_detail_description_img_new);
      sKeys.put("layout/item_detail_description_title_0", com.lanbefen.appstore.R.layout.item_detail_description_title);
      sKeys.put("layout/item_detail_foot_0", com.lanbefen.appstore.R.layout.item_detail_foot);
      sKeys.put("layout/item_detail_menu_0", com.lanbefen.appstore.R.layout.item_detail_menu);
      sKeys.put("layout/item_detail_more_0", com.lanbefen.appstore.R.layout.item_detail_more);
      sKeys.put("layout/item_detail_recommend_0", com.lanbefen.appstore.R.layout.item_detail_recommend);
      sKeys.put("layout/item_detail_recommend_commodity_0", com.lanbefen.appstore.R.layout.item_detail_recommend_commodity);
      sKeys.put("layout/item_detail_recommend_fixed_0", com.lanbefen.appstore.R.layout.item_detail_recommend_fixed);
      sKeys.put("layout/item_detail_recommend_fixed2_0", com.lanbefen.appstore.R.layout.item_detail_recommend_fixed2);
      sKeys.put("layout/item_detail_recommend_video_0", com.lanbefen.appstore.R.layout.item_detail_recommend_video);
      sKeys.put("layout/item_detail_section_title_0", com.lanbefen.appstore.R.layout.item_detail_section_title);
      sKeys.put("layout/item_device_info_0", com.lanbefen.appstore.R.layout.item_device_info);
      sKeys.put("layout/item_down_ad_view_0", com.lanbefen.appstore.R.layout.item_down_ad_view);
      sKeys.put("layout/item_download_list_0", com.lanbefen.appstore.R.layout.item_download_list);
      sKeys.put("layout/item_env_device_0", com.lanbefen.appstore.R.layout.item_env_device);
      sKeys.put("layout/item_env_service_0", com.lanbefen.appstore.R.layout.item_env_service);
      sKeys.put("layout/item_env_service_content_0", com.lanbefen.appstore.R.layout.item_env_service_content);
      sKeys.put("layout/item_exit_retention_app_0", com.lanbefen.appstore.R.layout.item_exit_retention_app);
      sKeys.put("layout/item_exit_retention_poster_0", com.lanbefen.appstore.R.layout.item_exit_retention_poster);
      sKeys.put("layout/item_footer_0", com.lanbefen.appstore.R.layout.item_footer);
      sKeys.put("layout/item_home_banner_0", com.lanbefen.appstore.R.layout.item_home_banner);
      sKeys.put("layout/item_home_data_0", com.lanbefen.appstore.R.layout.item_home_data);
      sKeys.put("layout/item_home_data_horizon_0", com.lanbefen.appstore.R.layout.item_home_data_horizon);
      sKeys.put("layout/item_home_data_vertical_0", com.lanbefen.appstore.R.layout.item_home_data_vertical);
      sKeys.put("layout/item_home_five_0", com.lanbefen.appstore.R.layout.item_home_five);
      sKeys.put("layout/item_home_four_0", com.lanbefen.appstore.R.layout.item_home_four);
      sKeys.put("layout/item_home_gif_0", com.lanbefen.appstore.R.layout.item_home_gif);
      sKeys.put("layout/item_home_one_0", com.lanbefen.appstore.R.layout.item_home_one);
      sKeys.put("layout/item_home_plate_0", com.lanbefen.appstore.R.layout.item_home_plate);
      sKeys.put("layout/item_home_plate_search_0", com.lanbefen.appstore.R.layout.item_home_plate_search);
      // The digit sits before _0: layout/item_home_plate_search2_0. A lookup for
      // layout/item_home_plate_search_2 would miss and return 0.
      sKeys.put("layout/item_home_plate_search2_0", com.lanbefen.appstore.R.layout.item_home_plate_search2);
      sKeys.put("layout/item_home_plate_search_edit_0", com.lanbefen.appstore.R.layout.item_home_plate_search_edit);
      sKeys.put("layout/item_home_plate_search_empty_0", com.lanbefen.appstore.R.layout.item_home_plate_search_empty);
      sKeys.put("layout/item_home_search_guess_0", com.lanbefen.appstore.R.layout.item_home_search_guess);
      sKeys.put("layout/item_home_seven_0", com.lanbefen.appstore.R.layout.item_home_seven);
      sKeys.put("layout/item_home_six_0", com.lanbefen.appstore.R.layout.item_home_six);
      sKeys.put("layout/item_home_stub_install_0", com.lanbefen.appstore.R.layout.item_home_stub_install);
      sKeys.put("layout/item_home_stub_subscript_0", com.lanbefen.appstore.R.layout.item_home_stub_subscript);
      sKeys.put("layout/item_home_stub_title_0", com.lanbefen.appstore.R.layout.item_home_stub_title);
      sKeys.put("layout/item_home_three_0", com.lanbefen.appstore.R.layout.item_home_three);
      sKeys.put("layout/item_home_two_0", com.lanbefen.appstore.R.layout.item_home_two);
      sKeys.put("layout/item_home_video_0", com.lanbefen.appstore.R.layout.item_home_video);
      sKeys.put("layout/item_installation_0", com.lanbefen.appstore.R.layout.item_installation);
      sKeys.put("layout/item_longv_source_0", com.lanbefen.appstore.R.layout.item_longv_source);
      sKeys.put("layout/item_manager_app_list_0", com.lanbefen.appstore.R.layout.item_manager_app_list);
      sKeys.put("layout/item_payorder_0", com.lanbefen.appstore.R.layout.item_payorder);
      sKeys.put("layout/item_personal_banner_0", com.lanbefen.appstore.R.layout.item_personal_banner);
      sKeys.put("layout/item_personal_function_0", com.lanbefen.appstore.R.layout.item_personal_function);
      sKeys.put("layout/item_personal_function_layout_0", com.lanbefen.appstore.R.layout.item_personal_function_layout);
      sKeys.put("layout/item_personal_manager_app_list_0", com.lanbefen.appstore.R.layout.item_personal_manager_app_list);
      sKeys.put("layout/item_personal_push_rmd_0", com.lanbefen.appstore.R.layout.item_personal_push_rmd);
      sKeys.put("layout/item_personal_recommend_0", com.lanbefen.appstore.R.layout.item_personal_recommend);
      sKeys.put("layout/item_plate_js_0", com.lanbefen.appstore.R.layout.item_plate_js);
      sKeys.put("layout/item_plate_video_0", com.lanbefen.appstore.R.layout.item_plate_video);
      sKeys.put("layout/item_player_list_0", com.lanbefen.appstore.R.layout.item_player_list);
      sKeys.put("layout/item_rank_0", com.lanbefen.appstore.R.layout.item_rank);
      sKeys.put("layout/item_rank_content_0", com.lanbefen.appstore.R.layout.item_rank_content);
      sKeys.put("layout/item_rank_list_0", com.lanbefen.appstore.R.layout.item_rank_list);
      sKeys.put("layout/item_rank_more_0", com.lanbefen.appstore.R.layout.item_rank_more);
      sKeys.put("layout/item_rank_title_0", com.lanbefen.appstore.R.layout.item_rank_title);
      sKeys.put("layout/item_recommend_0", com.lanbefen.appstore.R.layout.item_recommend);
      sKeys.put("layout/item_recommend_title_0", com.lanbefen.appstore.R.layout.item_recommend_title);
      sKeys.put("layout/item_sale_description_0", com.lanbefen.appstore.R.layout.item_sale_description);
      sKeys.put("layout/item_sale_main_0", com.lanbefen.appstore.R.layout.item_sale_main);
      sKeys.put("layout/item_sale_video_0", com.lanbefen.appstore.R.layout.item_sale_video);
      sKeys.put("layout/item_search_commend_title_pading_0", com.lanbefen.appstore.R.layout.item_search_commend_title_pading);
      sKeys.put("layout/item_search_content_0", com.lanbefen.appstore.R.layout.item_search_content);
      sKeys.put("layout/item_search_footer_0", com.lanbefen.appstore.R.layout.item_search_footer);
      sKeys.put("layout/item_search_guess_footer_0", com.lanbefen.appstore.R.layout.item_search_guess_footer);
      sKeys.put("layout/item_search_guess_header_0", com.lanbefen.appstore.R.layout.item_search_guess_header);
      sKeys.put("layout/item_search_guess_key_0", com.lanbefen.appstore.R.layout.item_search_guess_key);
      sKeys.put("layout/item_search_home_app_0", com.lanbefen.appstore.R.layout.item_search_home_app);
      sKeys.put("layout/item_search_home_guesskey_0", com.lanbefen.appstore.R.layout.item_search_home_guesskey);
      sKeys.put("layout/item_search_home_keyboard_0", com.lanbefen.appstore.R.layout.item_search_home_keyboard);
      sKeys.put("layout/item_search_home_title_0", com.lanbefen.appstore.R.layout.item_search_home_title);
      sKeys.put("layout/item_search_home_wrap_ad_view_0", com.lanbefen.appstore.R.layout.item_search_home_wrap_ad_view);
      sKeys.put("layout/item_search_hotkey_0", com.lanbefen.appstore.R.layout.item_search_hotkey);
      sKeys.put("layout/item_search_key_0", com.lanbefen.appstore.R.layout.item_search_key);
      sKeys.put("layout/item_search_loadmore_0", com.lanbefen.appstore.R.layout.item_search_loadmore);
      sKeys.put("layout/item_search_longv_0", com.lanbefen.appstore.R.layout.item_search_longv);
      sKeys.put("layout/item_search_recommend_0", com.lanbefen.appstore.R.layout.item_search_recommend);
      sKeys.put("layout/item_search_recommend_ad_view_0", com.lanbefen.appstore.R.layout.item_search_recommend_ad_view);
      sKeys.put("layout/item_search_recommend_poster_0", com.lanbefen.appstore.R.layout.item_search_recommend_poster);
      sKeys.put("layout/item_search_short_title_0", com.lanbefen.appstore.R.layout.item_search_short_title);
      sKeys.put("layout/item_search_shortv_0", com.lanbefen.appstore.R.layout.item_search_shortv);
      sKeys.put("layout/item_search_title_pading_0", com.lanbefen.appstore.R.layout.item_search_title_pading);
      sKeys.put("layout/item_section_title_0", com.lanbefen.appstore.R.layout.item_section_title);
      sKeys.put("layout/item_subscribe_category_0", com.lanbefen.appstore.R.layout.item_subscribe_category);
      sKeys.put("layout/item_subscribe_content_0", com.lanbefen.appstore.R.layout.item_subscribe_content);
      sKeys.put("layout/item_subscribe_insert_0", com.lanbefen.appstore.R.layout.item_subscribe_insert);
      sKeys.put("layout/item_subscribe_insert_app_0", com.lanbefen.appstore.R.layout.item_subscribe_insert_app);
      sKeys.put("layout/item_subscribe_title_0", com.lanbefen.appstore.R.layout.item_subscribe_title);
      sKeys.put("layout/item_tab_0", com.lanbefen.appstore.R.layout.item_tab);
      sKeys.put("layout/item_tab_stub_0", com.lanbefen.appstore.R.layout.item_tab_stub);
      sKeys.put("layout/item_third_user_history_0", com.lanbefen.appstore.R.layout.item_third_user_history);
      sKeys.put("layout/item_topic_five_0", com.lanbefen.appstore.R.layout.item_topic_five);
      sKeys.put("layout/item_topic_four_0", com.lanbefen.appstore.R.layout.item_topic_four);
      sKeys.put("layout/item_topic_one_0", com.lanbefen.appstore.R.layout.item_topic_one);
      sKeys.put("layout/item_topic_three_0", com.lanbefen.appstore.R.layout.item_topic_three);
      sKeys.put("layout/item_topic_two_0", com.lanbefen.appstore.R.layout.item_topic_two);
      sKeys.put("layout/item_upgrade_list_0", com.lanbefen.appstore.R.layout.item_upgrade_list);
      sKeys.put("layout/item_user_history_0", com.lanbefen.appstore.R.layout.item_user_history);
      sKeys.put("layout/item_wrap_ad_view_0", com.lanbefen.appstore.R.layout.item_wrap_ad_view);
      // Keys for the layout_ group repeat the word, as in layout/layout_ad_header_0. A tag
      // shortened to layout/ad_header_0 would not be found.
      sKeys.put("layout/layout_ad_header_0", com.lanbefen.appstore.R.layout.layout_ad_header);
      sKeys.put("layout/layout_ad_view_0", com.lanbefen.appstore.R.layout.layout_ad_view);
      sKeys.put("layout/layout_bridge_player_0", com.lanbefen.appstore.R.layout.layout_bridge_player);
      sKeys.put("layout/layout_cloudapp_empty_0", com.lanbefen.appstore.R.layout.layout_cloudapp_empty);
      sKeys.put("layout/layout_component_credit_item_recycler_0", com.lanbefen.appstore.R.layout.layout_component_credit_item_recycler);
      sKeys.put("layout/layout_component_group_0", com.lanbefen.appstore.R.layout.layout_component_group);
      sKeys.put("layout/layout_component_item_recycler_0", com.lanbefen.appstore.R.layout.layout_component_item_recycler);
      sKeys.put("layout/layout_content_rank_0", com.lanbefen.appstore.R.layout.layout_content_rank);
      sKeys.put("layout/layout_content_rank_item_0", com.lanbefen.appstore.R.layout.layout_content_rank_item);
      sKeys.put("layout/layout_credit_header_0", com.lanbefen.appstore.R.layout.layout_credit_header);
      sKeys.put("layout/layout_detail_app_header_0", com.lanbefen.appstore.R.layout.layout_detail_app_header);
      sKeys.put("layout/layout_detail_player_0", com.lanbefen.appstore.R.layout.layout_detail_player);
      sKeys.put("layout/layout_detail_video_header_0", com.lanbefen.appstore.R.layout.layout_detail_video_header);
      sKeys.put("layout/layout_download_plugin_0", com.lanbefen.appstore.R.layout.layout_download_plugin);
      sKeys.put("layout/layout_download_titlebar_0", com.lanbefen.appstore.R.layout.layout_download_titlebar);
      sKeys.put("layout/layout_focus_view_0", com.lanbefen.appstore.R.layout.layout_focus_view);
      sKeys.put("layout/layout_focus_view_layout_0", com.lanbefen.appstore.R.layout.layout_focus_view_layout);
      sKeys.put("layout/layout_home_plate_video_0", com.lanbefen.appstore.R.layout.layout_home_plate_video);
      sKeys.put("layout/layout_home_stub_top_0", com.lanbefen.appstore.R.layout.layout_home_stub_top);
      sKeys.put("layout/layout_message_box_0", com.lanbefen.appstore.R.layout.layout_message_box);
      sKeys.put("layout/layout_pay_item_0", com.lanbefen.appstore.R.layout.layout_pay_item);
      sKeys.put("layout/layout_personal_account_layout_0", com.lanbefen.appstore.R.layout.layout_personal_account_layout);
      sKeys.put("layout/layout_personal_header_0", com.lanbefen.appstore.R.layout.layout_personal_header);
      sKeys.put("layout/layout_personal_js_layout_0", com.lanbefen.appstore.R.layout.layout_personal_js_layout);
      sKeys.put("layout/layout_plate_player_0", com.lanbefen.appstore.R.layout.layout_plate_player);
      sKeys.put("layout/layout_plate_title_view_0", com.lanbefen.appstore.R.layout.layout_plate_title_view);
      sKeys.put("layout/layout_shared_player_view_0", com.lanbefen.appstore.R.layout.layout_shared_player_view);
      sKeys.put("layout/layout_standard_player_0", com.lanbefen.appstore.R.layout.layout_standard_player);
      sKeys.put("layout/layout_subscribe_item_0", com.lanbefen.appstore.R.layout.layout_subscribe_item);
      sKeys.put("layout/layout_tab_0", com.lanbefen.appstore.R.layout.layout_tab);
      sKeys.put("layout/layout_titlebar_0", com.lanbefen.appstore.R.layout.layout_titlebar);
      sKeys.put("layout/popup_cloud_manager_menu_0", com.lanbefen.appstore.R.layout.popup_cloud_manager_menu);
      sKeys.put("layout/popup_download_menu_0", com.lanbefen.appstore.R.layout.popup_download_menu);
      sKeys.put("layout/popup_manager_menu_0", com.lanbefen.appstore.R.layout.popup_manager_menu);
      sKeys.put("layout/popup_source_select_0", com.lanbefen.appstore.R.layout.popup_source_select);
      // view_detail_progress_text and view_progress_text are separate keys with separate ids.
      // getLayoutId on either returns its own R.layout value, which getDataBinder then dispatches
      // to blocks 5 and 6 respectively.
      sKeys.put("layout/view_detail_progress_text_0", com.lanbefen.appstore.R.layout.view_detail_progress_text);
      sKeys.put("layout/view_progress_text_0", com.lanbefen.appstore.R.layout.view_progress_text);
      sKeys.put("layout/view_search_0", com.lanbefen.appstore.R.layout.view_search);
      sKeys.put("layout/view_topic_0", com.lanbefen.appstore.R.layout.view_topic);
      // With this entry and the next, the map holds 305 keys, matching the 305 pairs in
      // layoutIdToIndex. A layout left out of one table fails only that table's direction of
      // lookup.
      sKeys.put("layout/activity_user_logoff_0", com.lanbefen.appstore.R.layout.activity_user_logoff);
      // This is the last entry; once the static block finishes, sKeys is only read, by
      // getLayoutId. The field belongs to a private nested class, so it is reachable only from
      // code inside DataBinderMapperImpl.
      sKeys.put("layout/item_message_0", com.lanbefen.appstore.R.layout.item_message);
    }
  }
}
