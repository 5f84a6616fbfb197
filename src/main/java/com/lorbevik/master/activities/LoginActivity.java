/*
 * Signs the user in with Google or VK, saves the account details on the shared User, then loads
 * app data and moves on to location selection or the main screen. Both sign-in flows return
 * through onActivityResult: the RC_SIGN_IN request code picks the Google branch, and every other
 * code is handed to VKSdk. Each success path saves the user and calls postAuth, which starts
 * dowloadData. A user who is already authenticated skips the buttons and loads at once from
 * onCreate.
 */
package com.lorbevik.master.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorbevik.master.R;
import com.lorbevik.master.activities.location.SelectLocationActivity;
import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.network.ApiService;
import com.lorbevik.master.network.objects.Data;
import com.lorbevik.master.pojo.User;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener  {

    @BindView(R.id.progressBarGetData) ProgressBar bar;
    @BindView(R.id.buttons) View buttons;

    /**
     * Request code that tags the Google sign-in intent; onActivityResult checks it to tell Google
     * results apart from VK ones.
     */
    private int RC_SIGN_IN = 15;

    private GoogleApiClient mGoogleApiClient;

    private User user;
    /**
     * Subscription from dowloadData, kept only so onDestroy can cancel it; it stays null until
     * loading starts.
     */
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        user = User.getUser();
        // A returning authenticated user goes straight to loading without pressing a sign-in
        // button.
        if (user.isAuth()) {
            dowloadData();
        }
    }

    @OnClick(R.id.login_google)
    public void signInGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // The client is built once and reused. enableAutoManage ties it to this activity's
        // lifecycle and sends failures to onConnectionFailed. A second auto-managed client on the
        // same activity would be rejected.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this , this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @OnClick(R.id.login_vk)
    public void signInVk() {
        // Asks for the email and offline scopes; the outcome comes back through the VKSdk branch
        // of onActivityResult.
        VKSdk.login(this, "email", "offline");
    }

    /**
     * Runs after either provider succeeds and the user is saved; loading continues only when
     * user.is() returns true, otherwise a login-error toast is shown.
     */
    public void postAuth() {
        user.setAuth(true);
        if (user.is()) {
            dowloadData();
        } else {
            Toast.makeText(this, "Ошибка входа", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switches the screen to its loading state as soon as it is called, before anything
     * subscribes. It shows the buttons again if the request errors, so after a failed load the
     * user can try signing in again.
     */
    public Observable<Data> progressData() {
        buttons.setVisibility(View.INVISIBLE);
        bar.setVisibility(View.VISIBLE);
        return ApiService.getData().doOnError(throwable -> {
            buttons.setVisibility(View.VISIBLE);
            bar.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    protected void onDestroy() {
        // A closed or rotated screen stops waiting; a rotated one loads again from onCreate.
        if (loading != null) loading.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void dowloadData() {
        // Data arrives 500 ms late, while errors are not held back by this delay. On success the
        // data is saved and the next screen opens. On failure the next screen still opens if
        // SaveManager already holds version data from an earlier load; otherwise the user stays
        // here and the buttons are shown again.
        loading = progressData()
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribe(data -> {
                    SaveManager.setResData(data);
                    openNextActivity();
                }, throwable -> {
                    if (SaveManager.getVersionData() != null) {
                        openNextActivity();
                    }
                });
    }

    private void openNextActivity() {
        // Without a valid location the user must pick one first. In both cases this activity
        // finishes, so Back does not return to the login screen.
        if (!user.getLocation().is()) {
            finish();
            startActivity(new Intent(getApplicationContext(), SelectLocationActivity.class));
        } else {
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // On success this records auth system 2 and copies the email, display name and id onto
            // the user before saving.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                SaveManager.setAuthSystem(2);
                GoogleSignInAccount account = result.getSignInAccount();
                user.setEmail(account.getEmail());
                user.setName(account.getDisplayName());
                user.setId(account.getId());
                user.save();
                postAuth();
            } else {
                Toast.makeText(this, "Ошибка входа Google", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Every other request code goes to VKSdk. A token records auth system 1 and fills in
            // the user from it, while an error clears the saved auth flag.
            VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                @Override
                public void onResult(VKAccessToken res) {
                    SaveManager.setAuthSystem(1);
                    user.setEmail(res.email);
                    user.setName(res.toString());
                    user.setId(res.userId);
                    user.save();
                    postAuth();
                }
                @Override
                public void onError(VKError error) {
                    SaveManager.setAuth(false);
                    Toast.makeText(LoginActivity.this, "Ошибка входа Vkontakte", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Connection failures of the auto-managed client show the same message as a failed Google
        // sign-in.
        Toast.makeText(this, "Ошибка входа Google", Toast.LENGTH_SHORT).show();
    }
}
