package tech.selrilin.kickapp.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.BuildConfig;
import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.Config;
import tech.selrilin.kickapp.model.ErrorCode;
import tech.selrilin.kickapp.model.StartMessage;
import tech.selrilin.kickapp.model.response.UserInfoResponse;
import tech.selrilin.kickapp.ui.getsms.GetSmsActivity;
import tech.selrilin.kickapp.utils.AlertManager;

/**
 * Launcher screen: loads the remote config and saves it, refuses to go on when this build is older
 * than the config's minimum version, then loads the user and opens the intro on first run, the
 * sign-in screen when nobody is signed in, or the main screen with the start messages not yet
 * shown.
 */
public class SplashActivity extends AppCompatActivity {
    @Inject
    UserRepository userRepository;

    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getComponent().inject(this);

        // loadUser starts only after the config has loaded and the build is new enough.
        userRepository.getConfig().observe(this, result -> {
            if (result instanceof Result.Success) {
                Config config = ((Result.Success<Config>) result).getData();
                // Sign-in reads the saved config for its start messages, so it is saved before
                // anything else happens.
                dataManager.saveConfig(config);
                // Nothing is opened and finish() is not called, so the splash stays under the
                // alert.
                if (config.minVersionCode > BuildConfig.VERSION_CODE) {
                    AlertManager.showAlert(this, "Обновите приложение",
                            "Эта версия приложения устарела. Установите новую версию, чтобы продолжить.");
                    return;
                }
                loadUser();
            } else {
                // Anything other than Success is handled as Result.Error.
                AlertManager.showErrorAlert(this, ((Result.Error) result).getErrorMessage());
            }
        });
    }

    private void loadUser() {
        userRepository.updateUserInfo().observe(this, result -> {
            boolean signedIn;
            // A Success without a user counts as signed out, and so does the USER_NOT_AUTHED
            // error.
            if (result instanceof Result.Success
                    && ((Result.Success<UserInfoResponse>) result).getData().user != null) {
                signedIn = true;
            } else if (result instanceof Result.Success
                    || ErrorCode.USER_NOT_AUTHED == ((Result.Error) result).getErrorCode()) {
                signedIn = false;
            } else {
                // Any other error leaves the user on the splash with the alert.
                AlertManager.showErrorAlert(this, ((Result.Error) result).getErrorMessage());
                return;
            }

            if (!dataManager.getIntroWasShown()) {
                // The intro saves that it was shown and then opens the main screen for true, the
                // sign-in screen for false.
                Intent intent = new Intent(this, IntroActivityV2.class);
                intent.putExtra("TAG", signedIn);
                startActivity(intent);
            } else if (!signedIn) {
                startActivity(new Intent(this, GetSmsActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
                // Started after MainActivity, so the messages lie above it.
                showStartMessages();
            }
            // Reached on every route, so back never returns to the splash.
            finish();
        });
    }

    /**
     * Activities started in a row stack, so the messages are started last to first and the first
     * one ends up on top.
     */
    private void showStartMessages() {
        Config config = dataManager.getConfig();
        // Copied before reversing, so the saved config's list keeps its order.
        List<StartMessage> startMessages = new ArrayList<>(config.messages);
        Collections.reverse(startMessages);
        for (StartMessage startMessage : startMessages) {
            // Null entries and messages already shown are skipped.
            if (startMessage == null || dataManager.wasMessageShown(startMessage.id)) continue;
            Intent startIntent = new Intent(this, StartInfoActivity.class);
            startIntent.putExtra("message", startMessage);
            startActivity(startIntent);
        }
    }
}
