/*
 * Runs as a foreground service that watches the car list and notifies when cars appear near a
 * point. onStartCommand reads a baseline list, a centre and a radius from its intent, starts a
 * Timer that asks the repository to refresh cars, and observes the repository's car LiveData. Each
 * emission is narrowed to cars within the radius and stripped of cars that were within it in the
 * previous snapshot. Any that remain are reported with their count and the nearest one, and the
 * emission becomes the new baseline. A notification action broadcasts to StopServiceReceiver, and
 * onDestroy detaches the observer and stops the timer.
 */
package tech.selrilin.kickapp.ui.map;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.model.Car;

public class RadarService extends Service{


    @Inject
    CarRepository carRepository;

    private Timer mTimer;
    private MyTimerTask mMyTimerTask;

    /**
     * The centre and the radius in metres are set on each start, before the observer that uses
     * them is registered.
     */
    private Location centerLocation;
    private Float radius;

    /**
     * Keeps cars whose straight-line distance to centerLocation is at most radius; the bound is
     * inclusive, so with the 1000 m default a car exactly 1000 m away counts.
     */
    private List<Car> getCarsInRadius(List<Car> oldCars){
        List<Car> carsInRadius = new ArrayList<>();
        for (Car car: oldCars){
            Location loc = new Location("");
            loc.setLatitude(car.lat);
            loc.setLongitude(car.lon);
            float distance = centerLocation.distanceTo(loc);
            if (distance<=radius){
                carsInRadius.add(car);
            }
        }
        return carsInRadius;
    }

    private List<Car> getNewCars(List<Car> newCars){

        List<Car> toReturnCars = new ArrayList<>();
        for (Car newCar: newCars) {
            boolean isNew = true;
            // A car is reported as new only if its id was not within the radius in the previous
            // snapshot; a car with a null gosnomer is not reported while any car was within it.
            List<Car> comparableCars = getCarsInRadius(defCars);
            for (Car oldCar: comparableCars) {
                if (newCar.id == oldCar.id || newCar.gosnomer == null){
                    isNew = false;
                }
            }
            if (isNew){
                toReturnCars.add(newCar);
            }
        }
        return  toReturnCars;
    }

    /**
     * Expects a non-empty list, as cars.get(0) shows. Only a car closer than 3000 m can replace
     * the first one, so if the cars are 3500 m and 4000 m away, the first is returned.
     */
    private Car getNearestCar(List<Car> cars){
        Car nearestCar = cars.get(0);
        float distance;
        float nearestDistance = 3000;
        for (Car car : cars) {
            Location loc = new Location("");
            loc.setLatitude(car.lat);
            loc.setLongitude(car.lon);
            distance = centerLocation.distanceTo(loc);
            if (distance < nearestDistance){
                nearestDistance = distance;
                nearestCar = car;
            }
        }
        return nearestCar;
    }

    /**
     * The previous snapshot: first the intent's list, then each observer emission; getNewCars
     * compares against those of its cars that lie inside the radius.
     */
    private List<Car> defCars;
    private Observer<ArrayList<Car>> carsObserver;
    /**
     * Runs on the Timer's own background thread and only bumps ticks and requests a refresh.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            ticks++;
            carRepository.updateCars();
        }
    }

    private int ticks =0;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start replaces the baseline snapshot, center and radius, and the previous timer
        // and observer.
        if (mTimer != null)
            mTimer.cancel();
        if (carsObserver != null)
            carRepository.getCars().removeObserver(carsObserver);
        // Expects the Serializable ArrayList that MapViewModel.getRadarIntent puts under
        // "currentCars".
        defCars = (List<Car>) intent.getSerializableExtra("currentCars");

        double lat = intent.getDoubleExtra("lat",55.751244);
        double lon = intent.getDoubleExtra("lon",37.618423);
        centerLocation = new Location("");
        centerLocation.setLatitude(lat);
        centerLocation.setLongitude(lon);

        // In metres, to match Location.distanceTo.
        radius = intent.getFloatExtra("radius", 1000.f);

        mTimer = new Timer();
        mMyTimerTask = new MyTimerTask();
        // Refreshes cars after 1 s, then every 5 s; the tick counter also serves as the
        // notification id, so alerts do not overwrite each other.
        mTimer.schedule(mMyTimerTask,1000,5000);

        createNotificationChannel();

        Intent stopIntent = new Intent(this, StopServiceReceiver.class);
        // The request code comes from the current time, and FLAG_CANCEL_CURRENT cancels any
        // earlier matching PendingIntent.
        PendingIntent stopServicePI = PendingIntent.getBroadcast(this, (int)System.currentTimeMillis(), stopIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification = new NotificationCompat.Builder(this, "aaa")
                .setSmallIcon(R.drawable.ic_lifcar_push)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.android_icon_1024px))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .addAction(0, "Остановить", stopServicePI)
                .setContentTitle("Радар")
                .setColor(0xffffc107)
                .setContentText("Идет поиск машин")
                .build();
        // Must come after createNotificationChannel, since on API 26+ the notification goes to
        // channel "aaa".
        startForeground(1111, notification);

        // Order matters: filter to the radius, drop cars already seen, and only then replace
        // defCars; replacing it first would make every car look known.
        carsObserver = newCars -> {

            List<Car> newCarsInRadius = getCarsInRadius(newCars);
            newCarsInRadius = getNewCars(newCarsInRadius);

            if (newCarsInRadius.size()!=0){
                Car nearestCar = getNearestCar(newCarsInRadius);
                sendNotif(ticks, newCarsInRadius.size(), nearestCar);
            }

            defCars = newCars;
        };
        carRepository.getCars().observeForever(carsObserver);

        // A restart after the system killed the service gets the last intent again, never null.
        return START_REDELIVER_INTENT;
    }

    /**
     * Posts an alert that opens the lifcar car URI for the given car id; for more than one car the
     * text is generic and leaves out the car's gosnomer.
     */
    void sendNotif(int notifID, int count, Car car){

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("lifcar://car?id="+car.id));
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, intent,
                0);

        Notification notification = new NotificationCompat.Builder(this, "aaa")
                .setSmallIcon(R.drawable.ic_lifcar_push)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.android_icon_1024px))
                .setContentTitle("Lifcar")
                .setColor(0xffffc107)
                .setContentText(count>1?"Найдено несколько машин": "Найдена машина: " + car.gosnomer)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();

        notificationManager.notify(notifID, notification);
    }

    /**
     * Creating a channel again with the same id on every start does not duplicate it.
     */
    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Радар";
            String description = "Уведомление о появлении нового автомобиля";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("aaa", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is driven only by start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        if (carsObserver!=null)
            carRepository.getCars().removeObserver(carsObserver);

        if (mMyTimerTask!=null)
            mMyTimerTask.cancel();

        if (mTimer!=null){
            // purge drops cancelled tasks from the queue, then cancel stops the Timer thread.
            mTimer.purge();
            mTimer.cancel();
        }
    }
}
