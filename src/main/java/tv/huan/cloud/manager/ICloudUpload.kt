/*
 * Declares Retrofit endpoints for uploading, getting an upload id, downloading, resolving a
 * download link, reporting actions, checking for an APK and deleting files. Every call takes its
 * full address through @Url, so no path is fixed here.
 */
package tv.huan.cloud.manager

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ICloudUpload {

    @POST
    fun upload(@Url url: String, @Body file: RequestBody): Call<ApiResponse<Unit>>

    @POST
    fun test(@Url url: String, @Body user: User): Call<ApiResponse<User>>

    /**
     * Unlike most calls, this one returns CloudUploadInfo directly rather than wrapped in
     * ApiResponse.
     */
    @POST
    fun getUploadId(@Url url: String, @Body params: HashMap<String, Any>): Call<CloudUploadInfo>

    /**
     * The body streams instead of being buffered whole. Omitting time adds the current
     * milliseconds as query t, so each request URL differs.
     */
    @Streaming
    @GET
    fun download(@Url url: String, @Query("t") time: Long? = System.currentTimeMillis()): Call<ResponseBody>

    @POST
    fun getRealDownloadLink(@Url url: String, @Body params: HashMap<String, Any>): Call<ApiResponse<String>>

    @POST
    fun reportAction(@Url url: String, @Body params: HashMap<String, Any>): Call<ApiResponse<Any>>

    @POST
    fun checkApkExist(@Url url: String, @Body params: HashMap<String, Any>):Call<ApiResponse<ApkExist>>

    @POST
    fun deleteFile(@Url url:String,@Body params: HashMap<String, Any>):Call<CloudDeleteResult>
}
