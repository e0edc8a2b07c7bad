/*
 * Supplies bitmaps for map markers and car pictures. Marker icons are drawn once from vector
 * drawables into bitmaps and kept in fields, so later calls return the same Bitmap object. Car
 * images are downloaded through DataManager and handed out as LiveData held in two maps keyed by
 * model id, one for regular cars and one for prime cars, so repeated requests for one model share
 * one LiveData. As a singleton, it shares these caches with every caller in the app.
 */
package tech.selrilin.kickapp.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.selrilin.kickapp.R;

@Singleton
public class ImageManager {

    /**
     * Model id to LiveData of the decoded image. An entry is added before the request starts and
     * removed on failure or on an undecodable body, so a present entry means the image is loading
     * or loaded.
     */
    private Map<Integer, MutableLiveData<Bitmap>> images = new HashMap<>();
    /**
     * Same scheme as images but for prime cars; kept apart so getCarImage(5) and
     * getPrimeCarImage(5) fetch and cache separately.
     */
    private Map<Integer, MutableLiveData<Bitmap>> primeImages = new HashMap<>();

    /**
     * Marker bitmaps start null and are filled on first use by the matching getter; once set they
     * are never cleared, so the resources of the Context given on first use decide how they look
     * for the rest of the process.
     */
    private Bitmap defMarker = null;
    private Bitmap discountMarker = null;
    private Bitmap defMarkerReady = null;

    private Bitmap noamppMarker = null;
    private Bitmap noamppMarkerReady = null;

    /**
     * Icons for point types, one per case in getDotBitmapByType.
     */
    private Bitmap barMarker = null;
    private Bitmap coffeeMarker = null;
    private Bitmap flowersMarker = null;
    private Bitmap foodMarker = null;
    private Bitmap funMarker = null;
    private Bitmap gymMarker = null;
    private Bitmap hairMarker = null;
    private Bitmap hostelMarker = null;
    private Bitmap hotelMarker = null;
    private Bitmap mallMarker = null;
    private Bitmap parkMarker = null;
    private Bitmap pharmaMarker = null;

    private DataManager dataManager;

    /**
     * DataManager is the only dependency; it is used just for the two image requests.
     */
    @Inject
    public ImageManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Renders a drawable into a new ARGB_8888 bitmap at its intrinsic size: the canvas draws onto
     * the bitmap, and the bounds are set to the full area so the drawable fills it. A drawable
     * without an intrinsic size reports -1, and createBitmap then throws IllegalArgumentException,
     * so only drawables with a fixed size, such as vectors, fit here.
     */
    private static Bitmap getBitmapFromVector(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Created on the first call and reused afterwards; getDotBitmapByType also returns this same
     * bitmap for unknown types.
     */
    public Bitmap getDefaultMarkerBitmap(Context context) {
        if (defMarker == null) {
            defMarker = getBitmapFromVector(context, R.drawable.ic_pin_with_shadow);
        }
        return defMarker;
    }

    /**
     * Looks up the icon for a point type by exact, case-sensitive string match and creates it on
     * first request. Any other value, for example "cafe" or "Bar", falls through to the default
     * pin. A null type throws NullPointerException, since a switch on a String needs a non-null
     * value.
     */
    public Bitmap getDotBitmapByType(Context context, String type) {
        Bitmap bmp = null;
        switch (type) {
            case "bar":
                if (barMarker == null) {
                    barMarker = getBitmapFromVector(context, R.drawable.ic_bar_with_shadow);
                }
                bmp = barMarker;
                break;
            case "coffee":
                if (coffeeMarker == null) {
                    coffeeMarker = getBitmapFromVector(context, R.drawable.ic_coffee_with_shadow);
                }
                bmp = coffeeMarker;
                break;
            case "flowers":
                if (flowersMarker == null) {
                    flowersMarker = getBitmapFromVector(context, R.drawable.ic_flowers_with_shadow);
                }
                bmp = flowersMarker;
                break;
            case "food":
                if (foodMarker == null) {
                    foodMarker = getBitmapFromVector(context, R.drawable.ic_food_with_shadow);
                }
                bmp = foodMarker;
                break;
            case "fun":
                if (funMarker == null) {
                    funMarker = getBitmapFromVector(context, R.drawable.ic_fun_with_shadow);
                }
                bmp = funMarker;
                break;
            case "gym":
                if (gymMarker == null) {
                    gymMarker = getBitmapFromVector(context, R.drawable.ic_gym_with_shadow);
                }
                bmp = gymMarker;
                break;
            case "hair":
                if (hairMarker == null) {
                    hairMarker = getBitmapFromVector(context, R.drawable.ic_hair_with_shadow);
                }
                bmp = hairMarker;
                break;
            case "hostel":
                if (hostelMarker == null) {
                    hostelMarker = getBitmapFromVector(context, R.drawable.ic_hostel_with_shadow);
                }
                bmp = hostelMarker;
                break;
            case "hotel":
                if (hotelMarker == null) {
                    hotelMarker = getBitmapFromVector(context, R.drawable.ic_hotel_with_shadow);
                }
                bmp = hotelMarker;
                break;
            case "mall":
                if (mallMarker == null) {
                    mallMarker = getBitmapFromVector(context, R.drawable.ic_mall_with_shadow);
                }
                bmp = mallMarker;
                break;
            case "park":
                if (parkMarker == null) {
                    parkMarker = getBitmapFromVector(context, R.drawable.ic_park_with_shadow);
                }
                bmp = parkMarker;
                break;
            case "pharma":
                if (pharmaMarker == null) {
                    pharmaMarker = getBitmapFromVector(context, R.drawable.ic_pharma_with_shadow);
                }
                bmp = pharmaMarker;
                break;
            default:
                bmp = getDefaultMarkerBitmap(context);
                break;
        }
        return bmp;
    }


    /**
     * Separate cache from defMarker, drawn from a different drawable; the two getters never share
     * a bitmap.
     */
    public Bitmap getDefaultMarkerReadyBitmap(Context context) {
        if (defMarkerReady == null) {
            defMarkerReady = getBitmapFromVector(context, R.drawable.ic_pin_ready);
        }
        return defMarkerReady;
    }

    /**
     * A new request starts only when nothing is cached. Calls made while a download is in flight
     * get the same LiveData; a failed download is forgotten, so the next call fetches again.
     */
    public LiveData<Bitmap> getCarImage(int modelId) {
        MutableLiveData<Bitmap> im = images.get(modelId);
        if (im == null) {
            images.put(modelId, new MutableLiveData<>());
            dataManager.getCarImage(modelId)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Retrofit gives a null body for unsuccessful HTTP statuses, so an
                            // error status skips decoding and forgets the entry just like a
                            // network failure, letting the next call try again.
                            ResponseBody body = response.body();
                            if (body != null) {
                                InputStream in = body.byteStream();
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                // postValue is used because the decoded result may be delivered
                                // off the main thread. If the stream cannot be decoded, null is
                                // posted, and the next call will fetch again.
                                images.get(modelId).postValue(bitmap);
                                if (bitmap != null) return;
                            }
                            images.remove(modelId);
                        }

                        // A failure leaves the LiveData empty. The next getCarImage call retries
                        // because the entry is forgotten.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            images.remove(modelId);
                        }
                    });
        }
        return images.get(modelId);
    }

    /**
     * Same flow as getCarImage, using primeImages and the prime image request, so the notes there
     * apply here as well.
     */
    public LiveData<Bitmap> getPrimeCarImage(int modelId) {
        MutableLiveData<Bitmap> im = primeImages.get(modelId);
        if (im == null) {
            primeImages.put(modelId, new MutableLiveData<>());
            dataManager.getPrimeCarImage(modelId)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                InputStream in = body.byteStream();
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                primeImages.get(modelId).postValue(bitmap);
                                if (bitmap != null) return;
                            }
                            primeImages.remove(modelId);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            primeImages.remove(modelId);
                        }
                    });
        }
        return primeImages.get(modelId);
    }
}
