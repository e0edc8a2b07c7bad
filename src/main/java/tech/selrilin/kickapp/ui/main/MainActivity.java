/*
 * Hosts the main bottom-navigation screen and switches five tabs (map, history, payment, profile,
 * prime) inside one container. It also starts and stops location updates along with the activity's
 * visibility. onCreate recovers fragments the fragment manager already holds, by their tags, then
 * shows the map. Selecting a tab checks that the current tab is resumed, posts a status-bar change
 * and posts replaceFragment, which adds each fragment once and afterwards only detaches the
 * current one and attaches the chosen one. Location updates go through MainViewModel: they start
 * in onStart when permission exists or once it is granted, and stop in onStop.
 */
package tech.selrilin.kickapp.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.history.HistoryFragment;
import tech.selrilin.kickapp.ui.map.MapFragment;
import tech.selrilin.kickapp.ui.payment.PaymentFragment;
import tech.selrilin.kickapp.ui.prime.PrimeFragment;
import tech.selrilin.kickapp.ui.profile.ProfileFragment;

/**
 * Keeps tab switching from running until the current tab has resumed.
 */
public class MainActivity extends AppCompatActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
    private static final String MAP_TAG = "MAP";
    private static final String HISTORY_TAG = "HISTORY";
    private static final String PAYMENT_TAG = "PAYMENT";
    private static final String PROFILE_TAG = "PROFILE";
    private static final String PRIME_TAG = "PRIME";

    private final FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Each activity instance makes fresh fragments; getFragments swaps them for the ones the
     * manager restored, so a recreated activity does not add duplicates.
     */
    private Fragment map = MapFragment.newInstance();
    private Fragment history = HistoryFragment.newInstance();
    private Fragment payment = new PaymentFragment();
    private Fragment profile = new ProfileFragment();
    private Fragment prime = PrimeFragment.Companion.newInstance();
    /**
     * A blank placeholder that is never added, so isResumed is false for it. It gives the first
     * replaceFragment a detach target, and in onCreate it is replaced by either a restored
     * fragment or the map.
     */
    private Fragment currentFragment = new Fragment();

    private MainViewModel mViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The status bar starts translucent because the map tab is shown first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mViewModel = ViewModelProviders.of(MainActivity.this).get(MainViewModel.class);
        // Fills the view model's location manager; onStart relies on this having run before it
        // calls startLocationUpdate.
        App.getInstance().getComponent().inject(mViewModel);
        // Must run before replaceFragment. Otherwise a new, unadded MapFragment would be added
        // next to the restored one, and currentFragment would not point at the fragment actually
        // attached.
        getFragments();
        replaceFragment(map, MAP_TAG);



        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        String fragmentTag;

        switch (item.getItemId()) {
            case R.id.navigation_map:
                fragment = map;
                fragmentTag = MAP_TAG;
                break;
            case R.id.navigation_history:
                fragment = history;
                fragmentTag = HISTORY_TAG;
                break;
            case R.id.navigation_payment:
                fragment = payment;
                fragmentTag = PAYMENT_TAG;
                break;
            case R.id.navigation_profile:
                fragment = profile;
                fragmentTag = PROFILE_TAG;
                break;
            case R.id.navigation_prime:
                fragment = prime;
                fragmentTag = PRIME_TAG;
                break;
            // Unknown item ids fall back to the map tab.
            default:
                fragment = map;
                fragmentTag = MAP_TAG;
                break;
        }

        // Переключение вкладок блокируется, пока текущая вкладка не активна
        if(!currentFragment.isResumed()) {
            // Returning false tells the bottom navigation not to show the tapped item as selected,
            // so the highlight stays on the current tab.
            return false;
        }

        // не позволяет обмениваться вкладками на вкладку карты, если уже на вкладке Карты
        if((currentFragment instanceof MapFragment) && (fragment instanceof MapFragment)) {
            // Returns true so the item stays selected while no transaction is made.
            return true;
        }

        // На вкладке карты статус-бар прозрачный, на остальных вкладках — обычного цвета
        new Handler().postDelayed(() -> {
            if (item.getItemId() == R.id.navigation_map) {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryBum));
            }
        }, 30);

        // Both tasks go to the current thread's looper. At 10 ms against 30 ms, the fragment swap
        // runs before the status-bar change, using the fragment and tag chosen above.
        new Handler().postDelayed(() -> replaceFragment(fragment, fragmentTag), 10);

        // Runs before the posted swap, so the count reflects the fragments as they were before
        // this selection.
        Log.d(TAG, "onNavigationItemSelected: "+fragmentManager.getFragments().size());
        return true;
    }

    /**
     * Matches restored fragments to the tab fields by tag. currentFragment ends up as the last
     * tagged fragment in the manager's list. Every fragment in the list needs a tag, because a
     * switch on a null string throws NullPointerException.
     */
    private void getFragments() {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for(Fragment fragment: fragmentList) {
            switch (fragment.getTag()) {
                case MAP_TAG:
                    map = fragment;
                    currentFragment = map;
                    break;
                case HISTORY_TAG:
                    history = fragment;
                    currentFragment = history;
                    break;
                case PAYMENT_TAG:
                    payment = fragment;
                    currentFragment = payment;
                    break;
                case PROFILE_TAG:
                    profile = fragment;
                    currentFragment = profile;
                    break;
                case PRIME_TAG:
                    prime = fragment;
                    currentFragment = prime;
                    break;
            }
        }
    }

    /**
     * The add runs in its own transaction, queued before the detach/attach one, so the fragment
     * exists in the manager before it is attached. Its tag is what getFragments looks for after
     * recreation. Detaching the old tab keeps its instance but drops its view, which is rebuilt
     * when it is attached again.
     */
    private void replaceFragment(final Fragment fragment, String tag) {
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.container, fragment, tag).commitAllowingStateLoss();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.detach(currentFragment);
        ft.attach(fragment);
        ft.commit();
        currentFragment = fragment;
    }

    /**
     * Asks for both permissions only when neither is granted. Returning false leaves the start of
     * updates to onRequestPermissionsResult, which does not check the request code 0 passed here.
     */
    private boolean checkAndGetPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            return false;
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (checkAndGetPermission()) {
            mViewModel.startLocationUpdate(MainActivity.this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Called whether or not updates were started in onStart.
        mViewModel.stopLocationUpdate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts updates once per granted entry, so granting both fine and coarse location calls
        // startLocationUpdate twice.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                mViewModel.startLocationUpdate(MainActivity.this);
            }
        }
    }

}
