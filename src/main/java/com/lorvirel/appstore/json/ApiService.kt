package com.lorvirel.appstore.json

import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.AppBannerModel
import com.lorvirel.appstore.json.model.CategoryMenuModel
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.json.model.ControllerModel
import com.lorvirel.appstore.json.model.WhiteApp
import com.lorvirel.appstore.json.model.contentPage.PageModel
import com.lorvirel.appstore.json.request.ActionType
import com.lorvirel.appstore.login.model.response.ResponseQrcode
import com.lorvirel.appstore.json.model.AgreementModel
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.AppPermissionModel
import com.lorvirel.appstore.json.model.ConsumerPhoneModel
import com.lorvirel.appstore.json.model.IOTAppDetailModel
import com.lorvirel.appstore.json.model.RankModel
import com.lorvirel.appstore.json.model.RecommendModel
import com.lorvirel.appstore.json.model.SaleCommodityDetailModel
import com.lorvirel.appstore.json.model.SearchGuessKeyDataModel
import com.lorvirel.appstore.json.model.credit.CreditGoodsDetailModel
import com.lorvirel.appstore.json.model.credit.CreditTotalModel
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.json.model.pay.OrderCreateModel
import com.lorvirel.appstore.json.model.pay.OrderDataModel
import com.lorvirel.appstore.json.model.pay.OrderModel
import com.lorvirel.appstore.json.model.pay.PayAliModel
import com.lorvirel.appstore.json.model.pay.PayInitDataModel
import com.lorvirel.appstore.json.model.pay.PayInitModel
import com.lorvirel.appstore.json.model.pay.PayOrderListModel
import com.lorvirel.appstore.json.model.pay.PayQrcodeModel
import com.lorvirel.appstore.json.model.pay.PayResultModel
import com.lorvirel.appstore.json.model.pay.PayUserStatusModel
import com.lorvirel.appstore.json.model.video.CommunityVideoModel
import com.lorvirel.appstore.login.model.response.ResponseUser
import retrofit2.http.GET
import retrofit2.http.Query
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The store server's endpoints. Every request is a POST of an ActionType JSON body to
 * api/appstore/v1/<action>, or to the full URL the caller passes.
 */
interface ApiService {

    @POST("api/appstore/v1/appcategorys/{id}")
    suspend fun getCategoryContentAsync(@Path("id") id: String, @Body body: ActionType): ApiResponseModel<List<CategoryModel>>

    @POST("api/appstore/v1/special/appcategorys/{id}")
    suspend fun getSpecialCategoryContentAsync(@Path("id") id: String, @Body body: ActionType): ApiResponseModel<List<CategoryModel>>

    @POST("api/appstore/v1/special/{id}")
    suspend fun getSpecialAsync(@Path("id") id: String, @Body body: ActionType): ApiResponseModel<com.lorvirel.appstore.json.model.SpecialModel>

    @POST("api/appstore/v1/categorys/{code}")
    suspend fun getCategoryMenuAsync(@Path("code") code: String, @Body body: ActionType): ApiResponseModel<List<CategoryMenuModel>>

    @POST("api/appstore/v1/cloud/layout")
    suspend fun getCloudManagerAsync(@Body body: ActionType): ApiResponseModel<PageModel>

    @POST("api/appstore/v1/cloud/appdetail")
    suspend fun checkCloudDiskInstall(@Body body: ActionType): ApiResponseModel<Int>

    @POST("api/appstore/v1/whitelist")
    suspend fun getWhiteListAsync(@Body body: ActionType): ApiResponseModel<List<WhiteApp>>

    @POST("api/appstore/v1/queryAppInnerIcon")
    suspend fun getBannerListAsync(@Body body: ActionType): ApiResponseModel<List<AppBannerModel>>

    @POST
    suspend fun getControllerAsync(@Url url: String, @Body body: ActionType): ApiResponseModel<ControllerModel>

    @POST
    suspend fun loginQrCode(@Url url: String, @Body json: ActionType): ApiResponseModel<ResponseQrcode>

    @POST
    suspend fun checkUserAccount(@Url url: String, @Body body: ActionType): ApiResponseModel<Any>

    @POST
    suspend fun scanQrCode(@Url path: String, @Body mossActionType: ActionType): ResponseBody

    // ---- Repositories (repository/*, data.repository.DetailRepository) ----

    @POST("api/appstore/v1/appdetail")
    suspend fun getAppDetailAsync(@Query("id") id: String?, @Query("versionName") versionName: String?, @Body body: ActionType): ApiResponseModel<DetailModel>

    @POST("api/appstore/v1/asset")
    suspend fun getAssetAsync(@Query("id") id: String?, @Query("versionName") versionName: String?, @Body body: ActionType): ApiResponseModel<DetailModel>

    @POST("api/appstore/v1/iot/appdetail/{id}")
    suspend fun getIotAppDetailAsync(@Path("id") id: String, @Body body: ActionType): ApiResponseModel<IOTAppDetailModel>

    @POST("api/appstore/v1/recommend/{type}")
    suspend fun getRecommendAsync(@Path("type") type: Int, @Body body: ActionType): ApiResponseModel<RecommendModel?>

    @POST("api/appstore/v1/retention/{funcId}")
    suspend fun getExitRetentionAsync(@Path("funcId") funcId: Int, @Body body: ActionType): ApiResponseModel<RecommendModel?>

    /** The raw JSON of an ApiResponseModel<List<HomeMenuModel>>. */
    @POST("api/appstore/v1/menus")
    suspend fun getMenuListAsync(@Body body: ActionType): ResponseBody

    /** The raw JSON of an ApiResponseModel<PageModel>. */
    @POST("api/appstore/v1/page/{menuCode}")
    suspend fun getPageAsync(@Path("menuCode") menuCode: String, @Body body: ActionType): ResponseBody

    @POST("api/appstore/v1/search")
    suspend fun searchAppsAsync(@Query("keyword") keyword: String, @Body body: ActionType): ApiResponseModel<List<App>?>

    @POST("api/appstore/v1/search/guess")
    suspend fun searchGuessAppsAsync(@Query("keyword") keyword: String, @Query("highList") highList: Int, @Body body: ActionType): ApiResponseModel<List<App>?>

    @POST("api/appstore/v1/search/guesskeys")
    suspend fun getGuessKeysAsync(@Query("keyword") keyword: String, @Body body: ActionType): ApiResponseModel<SearchGuessKeyDataModel>

    @POST("api/appstore/v1/search/hotkeys")
    suspend fun getHotKeysAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.SearchHotKeyDataModel>?>

    @POST("api/appstore/v1/search/shortvideo")
    suspend fun searchShortVideosAsync(@Query("keyword") keyword: String, @Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.videoapp.ShortVideoAppModel>?>

    @POST("api/appstore/v1/search/longvideo")
    suspend fun searchLongVideosAsync(@Query("keyword") keyword: String, @Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.videoapp.LongVideoAppModel>?>

    @POST("api/appstore/v1/search/longvideo/{id}")
    suspend fun getLongVideoDetailAsync(@Path("id") id: String, @Body body: ActionType): ApiResponseModel<com.lorvirel.appstore.json.model.videoapp.LongVideoAppDetailModel?>

    @POST("api/appstore/v1/rank/{id}")
    suspend fun getRankAsync(@Path("id") id: Int, @Body body: ActionType): ApiResponseModel<List<RankModel>>

    @POST("api/appstore/v1/sale/detail/{id}")
    suspend fun getSaleDetailAsync(@Path("id") id: String, @Query("wareId") wareId: String?, @Query("wareType") wareType: Int?, @Body body: ActionType): ApiResponseModel<SaleCommodityDetailModel>

    @POST("api/appstore/v1/community/{id}")
    suspend fun getCommunityVideoAsync(@Path("id") id: Int, @Body body: ActionType): ApiResponseModel<CommunityVideoModel>

    @POST("api/appstore/v1/credit/exchange/{id}")
    suspend fun exchangeCreditAsync(@Path("id") id: String, @Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/credit/goods/{id}")
    suspend fun getCreditGoodsAsync(@Path("id") id: String, @Body body: ActionType): ApiResponseModel<CreditGoodsDetailModel>

    @POST("api/appstore/v1/credit/total")
    suspend fun getTotalCreditAsync(@Body body: ActionType): ApiResponseModel<CreditTotalModel>

    @POST("api/appstore/v1/credit/goods")
    suspend fun getCreditGoodsListAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.credit.CreditGoodsModel>?>

    @POST("api/appstore/v1/credit/active/{code}")
    suspend fun getCreditActiveAsync(@Path("code") code: String, @Body body: ActionType): ApiResponseModel<com.lorvirel.appstore.json.model.credit.CreditActiveModel>

    @POST("api/appstore/v1/credit/actives")
    suspend fun getCreditActivesAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.credit.CreditConfigModel>?>

    @POST("api/appstore/v1/credit/apps")
    suspend fun getCreditAppsAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.credit.CreditAppModel>?>

    @POST("api/appstore/v1/credit/properties")
    suspend fun getCreditPropertiesAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.credit.CreditPropertyModel>?>

    @POST("api/appstore/v1/credit/details")
    suspend fun getCreditDetailsAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.credit.CreditDetailModel>?>

    @POST("api/appstore/v1/credit/coupons")
    suspend fun getCreditCouponsAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.credit.CreditCouponModel>?>

    @POST("api/appstore/v1/credit/records")
    suspend fun getCreditRecordsAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.credit.CreditRecordsModel>?>

    @POST("api/appstore/v1/credit/receive/{id}")
    suspend fun receiveCreditGoodsAsync(@Path("id") goodsId: String, @Query("createTime") createTime: Long, @Query("exchangeNum") exchangeNum: Int, @Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/pay/orders/{type}")
    suspend fun getPayOrdersAsync(@Path("type") type: Int, @Query("id") id: Int?, @Body body: ActionType): PayOrderListModel

    @POST("api/appstore/v1/pay/initdata")
    suspend fun payInitDataAsync(@Query("source") source: String, @Query("extra") extra: String, @Body body: ActionType): PayInitDataModel

    @POST("api/appstore/v1/pay/init")
    suspend fun payInitAsync(@Query("source") source: String, @Query("extra") extra: String, @Body body: ActionType): PayInitModel

    @POST("api/appstore/v1/pay/report/{action}")
    suspend fun reportPayActionAsync(@Path("action") action: Int, @Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/pay/agreement")
    suspend fun getPayAgreementAsync(@Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/pay/order")
    suspend fun payOrderAsync(@Body order: OrderCreateModel): OrderModel

    @POST("api/appstore/v1/pay/orderdata")
    suspend fun orderDataAsync(@Body order: OrderCreateModel): OrderDataModel

    @POST("api/appstore/v1/pay/ali/{orderNo}")
    suspend fun payAliAsync(@Path("orderNo") orderNo: String, @Body body: ActionType): PayAliModel

    @POST("api/appstore/v1/pay/userstatus")
    suspend fun payUserStatusAsync(@Query("type") type: String?, @Query("accountId") accountId: String?, @Body body: ActionType): PayUserStatusModel

    /** action is "bind" (the QR code to authorize an account) or "unbind". */
    @POST("api/appstore/v1/pay/qrcode/{action}")
    suspend fun payQrcodeAsync(@Path("action") action: String, @Query("type") type: String?, @Query("accountId") accountId: String?, @Body body: ActionType): PayQrcodeModel

    @POST("api/appstore/v1/pay/result/{orderNo}")
    suspend fun queryOrderAsync(@Path("orderNo") orderNo: String, @Body body: ActionType): PayResultModel

    @POST("api/appstore/v1/user/phone")
    suspend fun getPhoneStateAsync(@Body body: ActionType): ApiResponseModel<ConsumerPhoneModel>

    /** Polls the address the phone-state answer gave. */
    @POST
    suspend fun fetchUserAsync(@Url url: String, @Body body: ActionType): ApiResponseModel<ResponseUser>

    @POST("api/appstore/v1/user/push")
    suspend fun pushUserInfoAsync(@Query("appName") appName: String, @Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/user/auth")
    suspend fun queryAuthAsync(@Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/user/agreement")
    suspend fun getAgreementAsync(@Body body: ActionType): ApiResponseModel<List<AgreementModel>>

    @POST("api/appstore/v1/user/report/{operate}")
    suspend fun reportUserActionAsync(@Path("operate") operate: Int, @Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/user/account")
    suspend fun checkAccountAsync(@Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/user/timeout")
    suspend fun checkUserTimeoutAsync(@Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/user/oauth2code")
    suspend fun getOauth2CodeAsync(@Body body: ActionType): ApiResponseModel<String>

    /** The apps the signed-in account has authorized, paged by the Param's start and rows. */
    @POST("api/appstore/v1/user/authlist")
    suspend fun getAuthListAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.ConsumerAuthModel>>

    /** Removes the authorization of the Param's apkpkgname. */
    @POST("api/appstore/v1/user/unauth")
    suspend fun relieveAuthAsync(@Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/user/logoff")
    suspend fun getLogoffAsync(@Body body: ActionType): ApiResponseModel<com.lorvirel.appstore.json.model.LogoffModel>

    /** A text document (agreement) at a full address. */
    @GET
    suspend fun fetchText(@Url url: String): ResponseBody

    @POST("api/appstore/v1/subscribe/check")
    suspend fun checkSubscribeAsync(@Body body: ActionType): ApiResponseModel<Boolean>

    /** A fresh download address for an APK whose address was refused. */
    @POST("api/appstore/v1/apkurl")
    suspend fun fetchApkUrlAsync(@Query("url") url: String, @Body body: ActionType): ApiResponseModel<String>

    /** action is "bind" or "unbind". */
    @POST("api/appstore/v1/device/{action}")
    suspend fun bindDeviceAsync(@Path("action") action: String, @Body body: ActionType): ApiResponseModel<String>

    @POST("api/appstore/v1/permission")
    suspend fun getAppPermissionAsync(@Body body: ActionType): ApiResponseModel<AppPermissionModel>

    /** Catalog apps newer than the installed versions sent in the body. */
    @POST("api/appstore/v1/upgrade")
    suspend fun getUpgradeListAsync(@Body body: ActionType): ApiResponseModel<List<App>>

    @POST("api/appstore/v1/credit/certificates")
    suspend fun getCreditCertificatesAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.credit.CertificateItemModel>?>

    @POST("api/appstore/v1/credit/orders")
    suspend fun getCreditOrdersAsync(@Body body: ActionType): ApiResponseModel<List<com.lorvirel.appstore.json.model.credit.CreditOrderModel>?>

    /** One draw of the credit activity code; the answer's code tells the outcome (1 won, 2 nothing, 23 no draws left). */
    @POST("api/appstore/v1/credit/draw/{code}")
    suspend fun drawCreditAsync(@Path("code") code: String, @Body body: ActionType): ApiResponseModel<com.lorvirel.appstore.json.model.credit.CreditPrizeModel>
}
