package peltavan.vidring.toneapp.Adloaded;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Download-count service: postdwn sends a package name as the body and the reply is that
 * package's count, as text.
 */
public interface VideoRingtoneStatusService {
    @POST("dwdcount")
    Call<String> postdwn(@Body String packagename);
}
