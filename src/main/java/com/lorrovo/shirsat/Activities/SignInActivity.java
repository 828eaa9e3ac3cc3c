/*
 * Signs a user in. First it refuses television, rooted and emulator devices and requires automatic
 * time with developer options off. Then it posts the typed username and password, keeps the
 * returned token, and pulls the user profile, per-content activity records and device-slot records
 * into the local database before opening the account page. Each step is a Retrofit call whose
 * success callback starts the next, so the chain runs logIn, login_user, GetUserDetails,
 * InsertUserData, GetActivites, ResponseActivites, GetWithinDevices, ResponseWithinDevices and
 * UpdateUserFCMToken in that order. The steps pass the token and user id to each other through one
 * preferences file, read through prefs and written through editor.
 */
package com.lorrovo.shirsat.Activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.ContentTagsDao;
import com.lorrovo.shirsat.Models.UserDao;
import com.lorrovo.shirsat.Models.WithinDevicesDao;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.scottyab.rootbeer.RootBeer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * While a request chain runs, the login and sign-up buttons are hidden and loginmsg is shown. The
 * chain's error callbacks and catch blocks reverse that pairing so the user can try again.
 */
public class SignInActivity extends AppCompatActivity {

	/**
	 * Request code passed with the system permission request in checkAndRequestPermissions.
	 */
	public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

	/**
	 * Name of the private preferences file behind both prefs and editor. It holds the language,
	 * the web token, the device key, the user fields and the LoginSucess flag.
	 */
	public static final String MY_PREFS_NAME = "MyStudent";
	/**
	 * Language tag read from preferences in onCreate, replaced by "en_US" when none is stored.
	 */
	String current_lang;
	SharedPreferences prefs;
	/**
	 * Writes through this editor go to the same file prefs reads, so a value applied here is
	 * visible to the next prefs read in the process.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Context returned by setLocale, carrying the chosen locale; the resources field is taken from
	 * it.
	 */
	Context context;
	Resources resources;
	public Locale locale;
	/**
	 * Push-messaging token. It is null until the Firebase token request in InsertUserData
	 * completes, so the first database and preference writes store null and that callback writes
	 * them again.
	 */
	String User_Token = null;
	private static final String TAG = "SignInActivity";
	private ProgressBar progressBar;
	Button LoginBtn;
	Button SignInBtn;
	EditText emailAddressForLogin;
	EditText passwordForLogin;
	EditText email_code1;
	EditText sms_code1;
	TextView loginmsg;
	TextView loginTitle;
	TextView changePassword;
	/**
	 * Created in init and used by every response handler to decide between inserting and updating
	 * local rows.
	 */
	DBHelper dbHelper;

	///GET DEVICE ID
	String my_Unique_Device_Id;

	//EMULATOR DETECTION
	TelephonyManager localTelephonyManager;
	/**
	 * The last "Entities" arrays parsed by ResponseActivites, ResponseContentTags and
	 * ResponseWithinDevices. Each is replaced on every parse and is null when the key is absent.
	 */
	JSONArray activites_for_user;
	JSONArray tags_for_user;
	JSONArray WithinDevices11;

	/**
	 * Set by isEmulator_check. isEmulator is only ever assigned true there, so once one call has
	 * matched, later calls also return true.
	 */
	boolean kernel;
	boolean isEmulator;

	/**
	 * Assigned in InsertUserData, where the signed-in user id and a few custom keys are attached
	 * to crash reports.
	 */
	FirebaseCrashlytics crashlytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup is wrapped so that any exception is printed and the activity stays open with
		// whatever views were bound.
		try {
			super.onCreate(savedInstanceState);
			// Both the editor and the reader are obtained before the language calls below, because
			// Display_Language1 and setLocale write through editor.
			editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
			prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
			current_lang = prefs.getString("SELECTED_LANGUAGE", null);


			// With no stored language the default is saved first. Display_Language1 then runs
			// again below on every start, so the stored tag and the base resources agree with
			// current_lang.
			if (current_lang == null) {
				current_lang="en_US";
				Display_Language1(current_lang);
			}
			Display_Language1(current_lang);
			// setLocale stores the tag once more and returns a context whose configuration carries
			// that locale; its resources are kept in the resources field.
			this.context = setLocale(SignInActivity.this, current_lang);
			resources = context.getResources();
			setContentView(R.layout.signin);
				// Both helpers look views up by id, so they can only run after setContentView has
				// inflated the layout.
				init();
				initProgressBar();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Binds the views, wires the login, sign-up and change-password click handlers and, on Android
	 * 6 and later, asks for any missing runtime permissions.
	 */
	private void init() {
		try{
			dbHelper = new DBHelper(this);
			changePassword = findViewById(R.id.change_Password);

			loginmsg = findViewById(R.id.loginTitle1);
			emailAddressForLogin = findViewById(R.id.emailAddressForLogin);
			passwordForLogin = findViewById(R.id.passwordForLogin);
			loginTitle = findViewById(R.id.loginTitle);
			LoginBtn=findViewById(R.id.signInButton);
			LoginBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					logIn();
				}
			});
			SignInBtn=findViewById(R.id.signUpButton);
			SignInBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					signUp();
				}
			});

			// Opens the password change screen and finishes this activity so it is removed from
			// the back stack.
			changePassword.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			});
			// When checkAndRequestPermissions finds a gap, it has already issued a system request
			// and returns false; requestStoragePermission then starts a second, Dexter-based check
			// for the full list, which also handles permanent denial. Example: with only CAMERA
			// missing, a one-entry system request is followed by the seven-permission Dexter
			// check.
			if (Build.VERSION.SDK_INT >= 23) {
				if (!checkAndRequestPermissions()) {
					requestStoragePermission();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Swaps the default indeterminate drawable for a SpinKit Circle animation; the request methods
	 * only toggle the bar's visibility.
	 */
	private void initProgressBar() {
		try
		{
		progressBar = findViewById(R.id.progressBar);
		Circle circle = new Circle();
		progressBar.setIndeterminateDrawable(circle);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Opens the account creation screen and finishes this activity.
	 */
	public void signUp() {

		Intent intent  = new Intent(getApplicationContext(), NopCreateAccountActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Runs its checks in a fixed order and stops at the first one that fails, each with its own
	 * dialog: television UI mode, television feature, RootBeer, EmulatorDetector,
	 * isEmulator_check, the su lookup, automatic time, developer options, connectivity, empty
	 * username, empty password. Only when every check passes does it read the advertising id and
	 * call login_user.
	 */
	public void logIn() {
		try{
			// Clearing every key at the start removes any token, user id and LoginSucess flag left
			// from an earlier session; the stored language tag is removed as well.
			editor.clear();
			editor.commit();
			UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
			if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
				Log.d(TAG, "Running on a TV Device");
				DisplayMessage("Dear user you can not run app on television ...");
				return;
			} else if (isDirectToTV() == true) {
				DisplayMessage("Dear user you can not run app on television ...");
				return;
			}

			final RootBeer rootBeer = new RootBeer(this);

			if (rootBeer.isRooted()) {
				DisplayMessage("Dear user you can not run app on rooted device");
				return;
			}
			if (EmulatorDetector.isEmulator()) {
				DisplayMessage("You can't use on Emulators...");
				return;
			}
			if (isEmulator_check(this) == true) {
				DisplayMessage("You can't use on Emulators...");
				return;
			}
			if (checkDeviceRoot() == true) {
				DisplayMessage("Dear user you can not run app on rooted device");
				return;
			}

			// Settings.Global.getInt without a default throws when the setting is missing. The
			// outer catch then prints the exception and no login happens.
			int auto_time = android.provider.Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
			if (auto_time == 0) {
				DisplayMessageAutoTime("Dear user you need to on Automatic date and time first...");
				return;
			} else {
				// Here a default of 0 is passed, so a missing setting counts as developer options
				// being off.
				int isDeveloperOptionsOn = Settings.Secure.getInt(getApplicationContext().getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
				// This branch only shows the dialog and nothing after it runs, so login waits
				// until the option is off and the button is tapped again.
				if (isDeveloperOptionsOn == 1) {
					DisplayMessage_instructions_developer("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off and reopen the StudyHub App..");

				} else {

					//Internet all ready or not
					if (isOnline()) {
						// Reaching this point means isOnline returned true. When offline, isOnline
						// has already shown a toast and nothing else happens.
						if (emailAddressForLogin.getText().toString().isEmpty()) {
							DisplayMessage("Please enter username...");
							return;

						} else if (passwordForLogin.getText().toString().isEmpty()) {
							DisplayMessage("Please enter password...");
							return;
						} else {

							editor.clear();
							editor.commit();


							// Fetch the advertising id off the main thread, then log in on the main thread
							new Thread(() -> {
								// getAdvertisingIdInfo blocks, which is why this runs on the
								// worker thread. If it throws, my_Unique_Device_Id keeps its
								// previous value, null on first use, and login still goes ahead.
								try {
									AdvertisingIdClient.Info adInfo = null;
									try {
										adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
										my_Unique_Device_Id = adInfo != null ? adInfo.getId() : null;
									} catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
										e.printStackTrace();
									}


								} catch (Exception ex) {
									ex.printStackTrace();
								}

								// Control returns to the UI thread because login_user touches
								// views. The id is stored as Device_Ky_User before the request,
								// and the catch still calls login_user, so a failed write does not
								// block sign-in.
								runOnUiThread(() -> {
									try {

										editor.putString("Device_Ky_User", my_Unique_Device_Id);
										editor.apply();
										login_user();
									} catch (Exception ex) {
										ex.printStackTrace();
										login_user();
									}
								});
							}).start();


						}
					}
				}

			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

	}


	/**
	 * Shows a non-cancelable dialog. Turn Off opens the system developer settings screen and
	 * Cancel only closes it; in neither case is login retried automatically.
	 */
	public void DisplayMessage_instructions_developer(String message) {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Message")
					.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("Turn Off", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							try {
								Intent intent = new Intent();
								intent.setAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
								startActivity(intent);
								dialog.dismiss();

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Shows a non-cancelable dialog whose Ok button opens the date and time settings. The fallback
	 * launches the same action built a second way; if both attempts throw, the error is printed
	 * and the handler returns early.
	 */
	public void DisplayMessageAutoTime(String message) {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Message")
					.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							try {
								Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
								startActivity(intent);
							} catch (Exception ex) {
								try {
									Intent intent = new Intent();
									intent.setAction(android.provider.Settings.ACTION_DATE_SETTINGS);
									startActivity(intent);
								} catch (Exception ex1) {
									ex1.printStackTrace();
									return;
								}
							}

							try {
								dialog.dismiss();
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Plain non-cancelable message dialog with a single Cancel button. It is used by the device
	 * checks, the empty-field checks and the server error handling.
	 */
	public void DisplayMessage(String message) {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Message")
					.setMessage(message)
					.setCancelable(false)
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Asks for seven permissions through Dexter, with callbacks on the calling thread. A rationale
	 * request is continued at once without any explanation shown. A toast confirms when all are
	 * granted, and any permanent denial opens the settings dialog.
	 */
	private void requestStoragePermission() {
		Dexter.withActivity(this)
				.withPermissions(
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.READ_PHONE_STATE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.RECORD_AUDIO,
						Manifest.permission.MODIFY_AUDIO_SETTINGS,
						Manifest.permission.CAMERA,
						Manifest.permission.BLUETOOTH

				)
				.withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked(MultiplePermissionsReport report) {
						// check if all permissions are granted
						if (report.areAllPermissionsGranted()) {
							Toast.makeText(getApplicationContext(), "All permissions are granted!", Toast.LENGTH_SHORT).show();
						}

						// check for permanent denial of any permission
						if (report.isAnyPermissionPermanentlyDenied()) {
							// show alert dialog navigating to Settings
							showSettingsDialog();
						}
					}

					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
						token.continuePermissionRequest();
					}
				}).withErrorListener(new PermissionRequestErrorListener() {
			@Override
			public void onError(DexterError error) {
				// Dexter reports its own request errors here; the permission state is left as it
				// was.
				Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
			}
		})
				.onSameThread()
				.check();
	}
	/**
	 * Showing Alert Dialog with Settings option
	 * Navigates user to app settings
	 */
	private void showSettingsDialog() {
		// AlertDialog.Builder is cancelable by default, so tapping outside closes this dialog
		// without running either button's action.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Need Permissions");
		builder.setMessage("You must allow all the permissions to use StudyHub Android App...");
		// Yes leads to this app's page in system settings, where permissions can be granted by
		// hand.
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				openSettings();
			}
		});
		// Cancel sends the user to the home screen and finishes this activity.
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		builder.show();
	}

	// navigating user to app settings
	private void openSettings() {
		// The package URI built from getPackageName targets this app's own details page; request
		// code 101 is passed with it.
		Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		startActivityForResult(intent, 101);
	}

	/**
	 * Check and request the permissions
	 *
	 * @return true if all permissions are already granted
	 */
	private boolean checkAndRequestPermissions()
	{
		// Each permission is checked separately. Any that is not granted is added to the list in
		// this order: phone state, write storage, read storage, record audio, modify audio
		// settings, camera, bluetooth.
		int phone = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int audio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
		int audioset = ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS);
		int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		int bluetooth = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH);

		List<String> listPermissionsNeeded = new ArrayList<>();
		if (phone != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (write != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (read != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (audio != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
		}
		if (audioset != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
		}

		if (camera != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.CAMERA);
		}

		if (bluetooth != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.BLUETOOTH);
		}
		// Example: with camera and bluetooth denied, the list has two entries, both are requested
		// in one call, and the method returns false. With nothing missing, no request is made and
		// it returns true.
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
					(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
			return false;
		}
		return true;
	}

	/**
	 * The device counts as online only when an active network exists and reports both connected
	 * and available. Otherwise a long toast is shown as a side effect, so each call along the
	 * login chain can show it again.
	 */
	public boolean isOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
			return true;
		}
		Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
		return false;
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, the launcher screen is opened with CLEAR_TOP and this
		// activity is finished.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), LauncherActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Hides the buttons, shows the waiting message and posts the credentials to the endpoint named
	 * by the GenerateToken string resource. On success the token is stored and the chain continues
	 * with GetUserDetails; on an error status a server message is shown and the buttons come back.
	 */
	public void login_user() {
		try{
			LoginBtn.setVisibility(View.GONE);
		SignInBtn.setVisibility(View.GONE);
		loginmsg.setVisibility(View.VISIBLE);

		if (isOnline()) {

			progressBar.setVisibility(View.VISIBLE);

			// Connect and read timeouts are 5 minutes each. Every request method in this class
			// builds the same client and Retrofit instance afresh.
			OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
			int CONNECT_TIME_OUT = 5;
			okHttpClient.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);
			okHttpClient.readTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);

			OkHttpClient client = okHttpClient.build();

			// The scalars converter is registered first, so String responses declared on Api are
			// read as raw text before Gson is considered.
			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl("https://app-server.example/")
					.addConverterFactory(ScalarsConverterFactory.create())
					.addConverterFactory(GsonConverterFactory.create())
					.client(client).build();

			Api api = retrofit.create(Api.class);


			// The EditText contents are stored as Editable objects, which org.json writes through
			// their toString. The body becomes, for example,
			// {"Username":"user1","Password":"..."}.
			JSONObject jsonBody = new JSONObject();
			jsonBody.put("Username", emailAddressForLogin.getText());
			jsonBody.put("Password", passwordForLogin.getText());
			Call<String> call = api.LoginAPI(
					getResources().getString(R.string.GenerateToken),
					jsonBody.toString());

			// Retrofit delivers these callbacks on the Android main thread, so the views can be
			// changed directly inside them.
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {

					if (response.isSuccessful()) {
						String responseString = response.body();
						// The token is saved before GetUserDetails reads it. Because apply updates
						// the in-memory preferences at once, that read already sees the new value.
						saveUserDataOnSharedPreference(responseString);

						if (isOnline()) {
							GetUserDetails();

						}

					} else {
						// The message is chosen in this order: a non-empty top-level InitialText,
						// then a non-empty Error.Message, then the fixed "Error In Service". A
						// body that cannot be read or parsed, or that lacks an Error object, shows
						// "User not exists". Example: {"Error":{"Message":"Bad password"}} shows
						// "Bad password".
						ResponseBody errorBody = response.errorBody();
						String errorResponseString = null;
						try {
							errorResponseString = errorBody.string();
							JSONObject jsonError = new JSONObject(errorResponseString);

							String educationMessage = jsonError.optString("InitialText");
							if (!educationMessage.isEmpty())
								DisplayMessage(educationMessage);
							else {

								educationMessage = jsonError.getJSONObject("Error").optString("Message");

								if (!educationMessage.isEmpty())
									DisplayMessage(educationMessage);
								else
									DisplayMessage("Error In Service");

							}
						} catch (IOException | JSONException e) {
							DisplayMessage("User not exists");
							e.printStackTrace();
						}

						LoginBtn.setVisibility(View.VISIBLE);
						SignInBtn.setVisibility(View.VISIBLE);
						loginmsg.setVisibility(View.GONE);

					}
					progressBar.setVisibility(View.INVISIBLE);

				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {

					Toast.makeText(SignInActivity.this, "An Error Occurred", Toast.LENGTH_SHORT).show();

					progressBar.setVisibility(View.INVISIBLE);
					LoginBtn.setVisibility(View.VISIBLE);
					SignInBtn.setVisibility(View.VISIBLE);
					loginmsg.setVisibility(View.GONE);
				}
			});
		}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			LoginBtn.setVisibility(View.VISIBLE);
			SignInBtn.setVisibility(View.VISIBLE);
			loginmsg.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the "token" field is kept; if the key is missing, optString stores an empty string. A
	 * body that is not JSON restores the buttons here, but login_user still goes on to call
	 * GetUserDetails afterwards.
	 */
	private void saveUserDataOnSharedPreference(String setProfile) {
		try {
			JSONObject jsonObject = new JSONObject(setProfile);
			String MyTokenWeb = jsonObject.optString("token");
			editor.putString("MyTokenWeb", MyTokenWeb);
			editor.apply();

		} catch (Exception ex) {
			ex.printStackTrace();
			LoginBtn.setVisibility(View.VISIBLE);
			SignInBtn.setVisibility(View.VISIBLE);
			loginmsg.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends an empty JSON object to the user data endpoint, with the stored token as a Bearer
	 * header, and passes a successful body to InsertUserData. With no stored token, the header
	 * text becomes "Bearer null".
	 */
	public void GetUserDetails() {
		try{
			if (isOnline()) {

				String MyTokenWeb = prefs.getString("MyTokenWeb", null);
				progressBar.setVisibility(View.VISIBLE);

				OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
				int CONNECT_TIME_OUT = 5;
				okHttpClient.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);
				okHttpClient.readTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);

				OkHttpClient client = okHttpClient.build();

				Retrofit retrofit = new Retrofit.Builder()
						.baseUrl("https://app-server.example/")
						.addConverterFactory(ScalarsConverterFactory.create())
						.addConverterFactory(GsonConverterFactory.create())
						.client(client).build();

				Api api = retrofit.create(Api.class);

				JSONObject jsonBody = new JSONObject();
				Call<String> call = api.GetUserData(
						getResources().getString(R.string.GetUserData),
						jsonBody.toString(),
						"Bearer " + MyTokenWeb);

				call.enqueue(new Callback<String>() {
					@Override
					public void onResponse(Call<String> call, Response<String> response) {

						if (response.isSuccessful()) {
							String responseString = response.body();
							InsertUserData(responseString);
						} else {
							// Unlike login_user, only Error.Message is consulted. A body that
							// cannot be read or parsed shows no dialog, only a printed trace,
							// before the buttons are restored.
							ResponseBody errorBody = response.errorBody();
							String errorResponseString = null;
							try {
								errorResponseString = errorBody.string();
								JSONObject jsonError = new JSONObject(errorResponseString);
								String educationMessage = jsonError.getJSONObject("Error").optString("Message");

								if (!educationMessage.isEmpty())
									DisplayMessage(educationMessage);
								else
									DisplayMessage("Error In Service");

							} catch (IOException | JSONException e) {
								e.printStackTrace();
							}

							LoginBtn.setVisibility(View.VISIBLE);
							SignInBtn.setVisibility(View.VISIBLE);
							loginmsg.setVisibility(View.GONE);

						}
						progressBar.setVisibility(View.INVISIBLE);

					}

					@Override
					public void onFailure(Call<String> call, Throwable t) {

						Toast.makeText(SignInActivity.this, "An Error Occured", Toast.LENGTH_SHORT).show();

						progressBar.setVisibility(View.INVISIBLE);
						LoginBtn.setVisibility(View.VISIBLE);
						SignInBtn.setVisibility(View.VISIBLE);
						loginmsg.setVisibility(View.GONE);
					}
				});
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			LoginBtn.setVisibility(View.VISIBLE);
			SignInBtn.setVisibility(View.VISIBLE);
			loginmsg.setVisibility(View.GONE);
		}

	}

	///After Getting UserDetails
	public void InsertUserData(String user) {
		// Reads the "Entity" object of the user data response; a body without one throws into the
		// catch, which restores the buttons and ends the chain.
		try {
			JSONObject jsonObject = new JSONObject(user);
			JSONObject jsonObjectEntity = jsonObject.getJSONObject("Entity");
			int Id = jsonObjectEntity.optInt("Id");
			long UserId = jsonObjectEntity.optLong("UserId");
			String Username = jsonObjectEntity.optString("Username");
			String DisplayName = jsonObjectEntity.optString("DisplayName");
			String Email = jsonObjectEntity.optString("Email");
			long IsActive = jsonObjectEntity.optLong("IsActive");
			boolean MobilePhoneVerifiedBool = jsonObjectEntity.optBoolean("MobilePhoneVerified");
			boolean EmailVerifiedBool = jsonObjectEntity.optBoolean("EmailVerified");

			// Both verification flags are stored as 1 or 0; a missing key counts as false and
			// becomes 0.
			int MobilePhoneVerified;
			int EmailVerified;
			if (MobilePhoneVerifiedBool == true) {
				MobilePhoneVerified = 1;
			} else {
				MobilePhoneVerified = 0;
			}

			if (EmailVerifiedBool == true) {
				EmailVerified = 1;
			} else {
				EmailVerified = 0;
			}

			UserDao userDao = new UserDao();
			userDao.setId(Id);
			userDao.setUserId(UserId);
			userDao.setUsername(Username);
			userDao.setDisplayName(DisplayName);
			userDao.setEmail(Email);
			userDao.setIsActive(IsActive);
			userDao.setEmailVerified(EmailVerified);
			userDao.setMobilePhoneVerified(MobilePhoneVerified);
			userDao.setUserFCMToken(User_Token);

			// The profile is also copied into preferences. DisplayName is written under two keys,
			// and the phone number is taken straight from the entity without passing through the
			// UserDao.
			editor.putLong("UserId", UserId);
			editor.putString("DisplayName", DisplayName);
			editor.putString("UserDisplayName", DisplayName);
			editor.putString("UserMobilePhoneNumber", jsonObjectEntity.optString("PhoneNumber"));
			editor.putString("Username", Username);
			editor.putString("Email", Email);
			editor.putString("UserFCMToken", User_Token);
			editor.apply();

			// Upsert keyed by user id: an empty result array means there is no local row yet, so
			// one is inserted; otherwise the existing row is updated from the same UserDao.
			if (dbHelper.retrieveUser(UserId).length == 0) {
				dbHelper.insert_User_Info(userDao);
			} else {
				dbHelper.update_user(userDao);
			}

			// The listener holds on to userDao, so the later update writes the same profile values
			// together with the new token.
			FirebaseMessaging.getInstance().getToken()
					.addOnCompleteListener(task -> {
						// The token arrives asynchronously, so the stored row and preference are
						// written again once it is available. A failed task leaves them as they were.
						if (!task.isSuccessful()) {
							return;
						}
						User_Token = task.getResult();
						userDao.setUserFCMToken(User_Token);
						editor.putString("UserFCMToken", User_Token);
						editor.apply();
						dbHelper.update_user(userDao);
					});

			// SimpleDateFormat without an explicit locale uses the JVM default, which
			// updateResources or updateResourcesLegacy set from the chosen language. The resulting
			// text in yyyy-MM-dd HH:mm:ss form is attached to crash reports with the user id.
			String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			String UserId0 = String.valueOf(UserId);
			crashlytics  = FirebaseCrashlytics.getInstance();
			crashlytics.setUserId(UserId0);
			crashlytics.setCustomKey("DisplayName", Username);
			crashlytics.setCustomKey("Email", Email);
			crashlytics.setCustomKey("SignInActivity", true);
			crashlytics.setCustomKey("timestamp",  str);

			// The chain continues without waiting for the token listener above, so later steps can
			// run before User_Token is set.
			GetActivites();
		} catch (Exception ex) {
			ex.printStackTrace();
			LoginBtn.setVisibility(View.VISIBLE);
			SignInBtn.setVisibility(View.VISIBLE);
			loginmsg.setVisibility(View.GONE);
		}

	}

	/**
	 * Requests the activity list for the stored user id; a missing id falls back to 0. With id 42
	 * the body is {"ColumnSelection":2,"EqualityFilter":{"UserId":42}}; GetWithinDevices and
	 * GetContentTags send the same shape.
	 */
	public void GetActivites() {
		try{
			long User_IdShp = prefs.getLong("UserId", 0);
			String MyTokenWeb = prefs.getString("MyTokenWeb", null);
			JSONObject EqualityFilter = new JSONObject();
			EqualityFilter.put("UserId", User_IdShp);

			JSONObject jsonmain = new JSONObject();
			jsonmain.put("ColumnSelection", 2);
			jsonmain.put("EqualityFilter", EqualityFilter);

			progressBar.setVisibility(View.VISIBLE);

			OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
			int CONNECT_TIME_OUT = 5;
			okHttpClient.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);
			okHttpClient.readTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);

			OkHttpClient client = okHttpClient.build();

			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl("https://app-server.example/")
					.addConverterFactory(ScalarsConverterFactory.create())
					.addConverterFactory(GsonConverterFactory.create())
					.client(client).build();

			Api api = retrofit.create(Api.class);

			Call<String> call = api.Retrieve_Activites_DataNew(getResources().getString(R.string.Analytics_List), jsonmain.toString(),
					"Bearer " + MyTokenWeb);

			// Success passes the body to ResponseActivites. The error path mirrors GetUserDetails
			// and, like the failure callback, ends the chain with the buttons restored.
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {

					if (response.isSuccessful()) {
						String responseString = response.body();
						ResponseActivites(responseString);
					} else {
						ResponseBody errorBody = response.errorBody();
						String errorResponseString = null;
						try {
							errorResponseString = errorBody.string();
							JSONObject jsonError = new JSONObject(errorResponseString);
							String educationMessage = jsonError.getJSONObject("Error").optString("Message");

							if (!educationMessage.isEmpty())
								DisplayMessage(educationMessage);
							else
								DisplayMessage("Error In Service");

						} catch (IOException | JSONException e) {
							e.printStackTrace();
						}

						LoginBtn.setVisibility(View.VISIBLE);
						SignInBtn.setVisibility(View.VISIBLE);
						loginmsg.setVisibility(View.GONE);

					}
					progressBar.setVisibility(View.INVISIBLE);

				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {

					progressBar.setVisibility(View.INVISIBLE);
					LoginBtn.setVisibility(View.VISIBLE);
					SignInBtn.setVisibility(View.VISIBLE);
					loginmsg.setVisibility(View.GONE);
				}
			});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			LoginBtn.setVisibility(View.VISIBLE);
			SignInBtn.setVisibility(View.VISIBLE);
			loginmsg.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds an AnalticsNewDao for each entry of "Entities" and upserts it. Missing numeric fields
	 * become 0 through the opt getters, and missing doubles become NaN. A null, empty or
	 * array-less body skips the loop but still continues to GetWithinDevices when online.
	 */
	public void ResponseActivites(String user) {
		try {
			if (user != null && !user.isEmpty()) {
				JSONObject jsonObject = new JSONObject(user);
				activites_for_user = jsonObject.optJSONArray("Entities");
				if (activites_for_user != null) {
					AnalticsNewDao analticsNewDao;
					for (int i = 0; i < activites_for_user.length(); i++) {
						JSONObject jsonChild = activites_for_user.getJSONObject(i);
						long Id = jsonChild.optLong("Id");
						long ActivationId = jsonChild.optLong("ActivationId");
						long ProductId = jsonChild.optLong("ProductId");
						long ContentId = jsonChild.optLong("ContentId");
						long TenantId = jsonChild.optLong("TenantId");
						long UserId = jsonChild.optInt("UserId");
						long AdditionalOpens = jsonChild.optLong("AdditionalOpens");
						double AdditionalWatchTime = jsonChild.optDouble("AdditionalWatchTime");
						long ConsumedOpens = jsonChild.optLong("ConsumedOpens");
						double ConsumedWatchTime = jsonChild.optDouble("ConsumedWatchTime");
						String LastSyncId = jsonChild.optString("LastSyncId");
						String LastSyncDate = jsonChild.optString("LastSyncDate");
						String LastPlayedAt = jsonChild.optString("LastPlayedAt");


						analticsNewDao = new AnalticsNewDao();
						analticsNewDao.setAnalticsNewId(Id);
						analticsNewDao.setActivationId(ActivationId);
						analticsNewDao.setProductId(ProductId);
						analticsNewDao.setContentId(ContentId);
						analticsNewDao.setTenantId(TenantId);
						analticsNewDao.setUserId(UserId);
						analticsNewDao.setAdditionalOpens(AdditionalOpens);
						analticsNewDao.setAdditionalWatchTime(AdditionalWatchTime);
						analticsNewDao.setConsumedOpens(ConsumedOpens);
						analticsNewDao.setConsumedWatchTime(ConsumedWatchTime);
						analticsNewDao.setLastSyncId(LastSyncId);
						analticsNewDao.setLastSyncDate(LastSyncDate);
						analticsNewDao.setPlayedAt(LastPlayedAt);


						// Existence is matched on content, tenant, user, product and activation
						// ids. A zero count inserts; any other count updates.
						long CountExist = dbHelper.Activites_existrecordAdditional(ContentId, TenantId, UserId,
								ProductId, ActivationId);
						if (CountExist == 0) {
							dbHelper.insert_Item_Activites_From_Web_Response(analticsNewDao);
						} else {
							dbHelper.update_Item_Activites_From_Web_Response(analticsNewDao);
						}
					}

				}
			}
			// The chain moves on whether or not any records were saved; when offline it stops here
			// after isOnline's toast.
			if (isOnline()) {
				GetWithinDevices();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			LoginBtn.setVisibility(View.VISIBLE);
			SignInBtn.setVisibility(View.VISIBLE);
			loginmsg.setVisibility(View.GONE);
		}
	}

	/**
	 * Posts the user id and User_Token to the endpoint named by the FCMToken string resource.
	 * Without waiting for the reply, it then shows the success toast, opens MyAccountPage and
	 * finishes, so the callbacks can run after this activity has finished. If the Firebase token
	 * has not arrived yet, org.json leaves out the "token" key, because putting null removes it.
	 */
	public void UpdateUserFCMToken() {
		try{
			long User_IdShp = prefs.getLong("UserId", 0);
			JSONObject FCMToken = new JSONObject();
			FCMToken.put("userId", User_IdShp);
			FCMToken.put("token", User_Token);
			String MyTokenWeb = prefs.getString("MyTokenWeb", null);
			progressBar.setVisibility(View.VISIBLE);

			OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
			int CONNECT_TIME_OUT = 5;
			okHttpClient.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);
			okHttpClient.readTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);

			OkHttpClient client = okHttpClient.build();

			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl("https://app-server.example/")
					.addConverterFactory(ScalarsConverterFactory.create())
					.addConverterFactory(GsonConverterFactory.create())
					.client(client).build();

			Api api = retrofit.create(Api.class);

			Call<String> call = api.Retrieve_Activites_DataNew(getResources().getString(R.string.FCMToken), FCMToken.toString(),
					"Bearer " + MyTokenWeb);

			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {

					// A successful reply's body is read into a local and not used further.
					if (response.isSuccessful()) {
						String responseString = response.body();
					} else {
						ResponseBody errorBody = response.errorBody();
						String errorResponseString = null;
						try {
							errorResponseString = errorBody.string();
							JSONObject jsonError = new JSONObject(errorResponseString);
							String educationMessage = jsonError.getJSONObject("Error").optString("Message");

							if (!educationMessage.isEmpty())
								DisplayMessage(educationMessage);
							else
								DisplayMessage("Error In Service");

						} catch (IOException | JSONException e) {
							e.printStackTrace();
						}

						LoginBtn.setVisibility(View.VISIBLE);
						SignInBtn.setVisibility(View.VISIBLE);
						loginmsg.setVisibility(View.GONE);

					}
					progressBar.setVisibility(View.INVISIBLE);

				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {

					progressBar.setVisibility(View.INVISIBLE);
					LoginBtn.setVisibility(View.VISIBLE);
					SignInBtn.setVisibility(View.VISIBLE);
					loginmsg.setVisibility(View.GONE);
				}
			});


			// This navigation ends the normal login chain; ResponseWithinDevices has already set
			// the LoginSucess flag.
			Toast.makeText(getApplicationContext(), "You have successfully logged in.....", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(getApplicationContext(), MyAccountPage.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			LoginBtn.setVisibility(View.VISIBLE);
			SignInBtn.setVisibility(View.VISIBLE);
			loginmsg.setVisibility(View.GONE);
		}
	}

	/**
	 * Same body shape as GetActivites, sent to the endpoint named by the WithinDevicesList_List
	 * string resource; a successful body goes to ResponseWithinDevices.
	 */
	public void GetWithinDevices() {
		try{
			long User_IdShp = prefs.getLong("UserId", 0);
			JSONObject EqualityFilter = new JSONObject();
			EqualityFilter.put("UserId", User_IdShp);

			JSONObject jsonmain = new JSONObject();
			jsonmain.put("ColumnSelection", 2);
			jsonmain.put("EqualityFilter", EqualityFilter);
			String MyTokenWeb = prefs.getString("MyTokenWeb", null);
			progressBar.setVisibility(View.VISIBLE);

			OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
			int CONNECT_TIME_OUT = 5;
			okHttpClient.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);
			okHttpClient.readTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);

			OkHttpClient client = okHttpClient.build();

			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl("https://app-server.example/")
					.addConverterFactory(ScalarsConverterFactory.create())
					.addConverterFactory(GsonConverterFactory.create())
					.client(client).build();

			Api api = retrofit.create(Api.class);

			Call<String> call = api.WithinDevicesList(getResources().getString(R.string.WithinDevicesList_List), jsonmain.toString(),
					"Bearer " + MyTokenWeb);

			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {

					if (response.isSuccessful()) {
						String responseString = response.body();
						ResponseWithinDevices(responseString);
					} else {
						ResponseBody errorBody = response.errorBody();
						String errorResponseString = null;
						try {
							errorResponseString = errorBody.string();
							JSONObject jsonError = new JSONObject(errorResponseString);
							String educationMessage = jsonError.getJSONObject("Error").optString("Message");

							if (!educationMessage.isEmpty())
								DisplayMessage(educationMessage);
							else
								DisplayMessage("Error In Service");

						} catch (IOException | JSONException e) {
							e.printStackTrace();
						}

						LoginBtn.setVisibility(View.VISIBLE);
						SignInBtn.setVisibility(View.VISIBLE);
						loginmsg.setVisibility(View.GONE);

					}
					progressBar.setVisibility(View.INVISIBLE);

				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {

					progressBar.setVisibility(View.INVISIBLE);
					LoginBtn.setVisibility(View.VISIBLE);
					SignInBtn.setVisibility(View.VISIBLE);
					loginmsg.setVisibility(View.GONE);
				}
			});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			LoginBtn.setVisibility(View.VISIBLE);
			SignInBtn.setVisibility(View.VISIBLE);
			loginmsg.setVisibility(View.GONE);
		}
	}

	/**
	 * Refreshes the user's device-slot rows in two passes and then marks the login complete.
	 * LoginSucess is set to 1 even when the body is empty or has no Entities array, before the
	 * token update is sent.
	 */
	public void ResponseWithinDevices(String user) {
		try {
			if (user != null && !user.isEmpty()) {
				JSONObject jsonObject = new JSONObject(user);
				WithinDevices11 = jsonObject.optJSONArray("Entities");
				if (WithinDevices11 != null) {
					WithinDevicesDao obj;

					///First all are inactive
					long User_IdShp = prefs.getLong("UserId", 0);
					// Only the user id and IsActive 0 are set on this object before it goes to
					// UpdateWithinDevices1. That call runs before the loop, and every entity below
					// is then saved with IsActive 1.
					obj = new WithinDevicesDao();
					obj.setIsActive(0);
					obj.setUserId(User_IdShp);

					dbHelper.UpdateWithinDevices1(obj);

					///Second via web service make active if exists
					for (int i = 0; i < WithinDevices11.length(); i++) {
						JSONObject jsonChild = WithinDevices11.getJSONObject(i);
						int Id = jsonChild.optInt("Id");
						long UserId = jsonChild.optInt("UserId");
						long ActivationId = jsonChild.optLong("ActivationId");

						long SerialKeyId = jsonChild.optLong("SerialKeyId");
						String Device1Key = jsonChild.optString("Device1Key");
						int Device1Type = jsonChild.optInt("Device1Type");
						String Device1Info = jsonChild.optString("Device1Info");

						String Device2Key = jsonChild.optString("Device2Key");
						int Device2Type = jsonChild.optInt("Device2Type");
						String Device2Info = jsonChild.optString("Device2Info");

						String Device3Key = jsonChild.optString("Device3Key");
						int Device3Type = jsonChild.optInt("Device3Type");
						String Device3Info = jsonChild.optString("Device3Info");

						String Device4Key = jsonChild.optString("Device4Key");
						int Device4Type = jsonChild.optInt("Device4Type");
						String Device4Info = jsonChild.optString("Device4Info");

						String Device5Key = jsonChild.optString("Device5Key");
						int Device5Type = jsonChild.optInt("Device5Type");
						String Device5Info = jsonChild.optString("Device5Info");

						boolean IsDevice1InUseBool = jsonChild.optBoolean("IsDevice1InUse");
						boolean IsDevice2InUseBool = jsonChild.optBoolean("IsDevice2InUse");
						boolean IsDevice3InUseBool = jsonChild.optBoolean("IsDevice3InUse");
						boolean IsDevice4InUseBool = jsonChild.optBoolean("IsDevice4InUse");
						boolean IsDevice5InUseBool = jsonChild.optBoolean("IsDevice5InUse");

						// Each of the five in-use flags is stored as 1 or 0; a missing flag
						// becomes 0.
						int IsDevice1InUse;
						int IsDevice2InUse;
						int IsDevice3InUse;
						int IsDevice4InUse;
						int IsDevice5InUse;

						if (IsDevice1InUseBool == true) {
							IsDevice1InUse = 1;
						} else {
							IsDevice1InUse = 0;
						}

						if (IsDevice2InUseBool == true) {
							IsDevice2InUse = 1;
						} else {
							IsDevice2InUse = 0;
						}

						if (IsDevice3InUseBool == true) {
							IsDevice3InUse = 1;
						} else {
							IsDevice3InUse = 0;
						}

						if (IsDevice4InUseBool == true) {
							IsDevice4InUse = 1;
						} else {
							IsDevice4InUse = 0;
						}

						if (IsDevice5InUseBool == true) {
							IsDevice5InUse = 1;
						} else {
							IsDevice5InUse = 0;
						}

						// optString turns a JSON null into the text "null", and matches with that
						// pattern is an exact whole-string match. So only that exact text is
						// replaced by an empty key; every other key passes through unchanged.
						if (Device1Key != null && !Device1Key.isEmpty()) {
							if (Device1Key.matches("null")) {
								Device1Key = "";
							}
						}

						if (Device2Key != null && !Device2Key.isEmpty()) {
							if (Device2Key.matches("null")) {
								Device2Key = "";
							}
						}

						if (Device3Key != null && !Device3Key.isEmpty()) {
							if (Device3Key.matches("null")) {
								Device3Key = "";
							}
						}

						if (Device4Key != null && !Device4Key.isEmpty()) {
							if (Device4Key.matches("null")) {
								Device4Key = "";
							}
						}
						if (Device5Key != null && !Device5Key.isEmpty()) {
							if (Device5Key.matches("null")) {
								Device5Key = "";
							}
						}


						obj = new WithinDevicesDao();
						obj.setIdW(Id);
						obj.setUserId(UserId);
						obj.setActivationId(ActivationId);
						obj.setSerialKeyId(SerialKeyId);
						obj.setIsActive(1);
						obj.setDevice1Key(Device1Key);
						obj.setDevice1Type(Device1Type);
						obj.setDevice1Info(Device1Info);
						obj.setIsDevice1InUse(IsDevice1InUse);
						obj.setDevice2Key(Device2Key);
						obj.setDevice2Type(Device2Type);
						obj.setDevice2Info(Device2Info);
						obj.setIsDevice2InUse(IsDevice2InUse);
						obj.setDevice3Key(Device3Key);
						obj.setDevice3Type(Device3Type);
						obj.setDevice3Info(Device3Info);
						obj.setIsDevice3InUse(IsDevice3InUse);
						obj.setDevice4Key(Device4Key);
						obj.setDevice4Type(Device4Type);
						obj.setDevice4Info(Device4Info);
						obj.setIsDevice4InUse(IsDevice4InUse);
						obj.setDevice5Key(Device5Key);
						obj.setDevice5Type(Device5Type);
						obj.setDevice5Info(Device5Info);
						obj.setIsDevice5InUse(IsDevice5InUse);

						// Existence is checked on row id, activation id, user id and serial key
						// id; zero inserts, anything else updates.
						long CountExist = dbHelper.WithinDevices_existrecord(Id, ActivationId, UserId, SerialKeyId);
						if (CountExist == 0) {
							dbHelper.insert_WithinDevices_From_Web_Response(obj);
						} else {
							dbHelper.update_WithinDevices_From_Web_Response(obj);
						}
					}

				}
			}
			editor.putInt("LoginSucess", 1);
			editor.apply();
			UpdateUserFCMToken();
		} catch (Exception ex) {
			ex.printStackTrace();
			LoginBtn.setVisibility(View.VISIBLE);
			SignInBtn.setVisibility(View.VISIBLE);
			loginmsg.setVisibility(View.GONE);
		}
	}

	/**
	 * Same body shape as GetActivites, but Retrieve_Tags_Data takes no endpoint argument here.
	 * Errors show a dialog and hide the progress bar but leave the buttons as they are.
	 */
	public void GetContentTags() {
		try{
			long User_IdShp = prefs.getLong("UserId", 0);

			JSONObject EqualityFilter = new JSONObject();
			EqualityFilter.put("UserId", User_IdShp);

			JSONObject jsonmain = new JSONObject();
			jsonmain.put("ColumnSelection", 2);
			jsonmain.put("EqualityFilter", EqualityFilter);

			String MyTokenWeb = prefs.getString("MyTokenWeb", null);
			progressBar.setVisibility(View.VISIBLE);

			OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
			int CONNECT_TIME_OUT = 5;
			okHttpClient.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);
			okHttpClient.readTimeout(CONNECT_TIME_OUT, TimeUnit.MINUTES);

			OkHttpClient client = okHttpClient.build();

			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl("https://app-server.example/")
					.addConverterFactory(ScalarsConverterFactory.create())
					.addConverterFactory(GsonConverterFactory.create())
					.client(client).build();

			Api api = retrofit.create(Api.class);

			Call<String> call = api.Retrieve_Tags_Data(jsonmain.toString(),
					"Bearer " + MyTokenWeb);

			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {

					if (response.isSuccessful()) {
						String responseString = response.body();
						ResponseContentTags(responseString);
					} else {
						ResponseBody errorBody = response.errorBody();
						String errorResponseString = null;
						try {
							errorResponseString = errorBody.string();
							JSONObject jsonError = new JSONObject(errorResponseString);
							String educationMessage = jsonError.getJSONObject("Error").optString("Message");

							if (!educationMessage.isEmpty())
								DisplayMessage(educationMessage);
							else
								DisplayMessage("Error In Service");

						} catch (IOException | JSONException e) {
							e.printStackTrace();
						}

					}
					progressBar.setVisibility(View.INVISIBLE);

				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {

					Toast.makeText(SignInActivity.this, "An Error Occured", Toast.LENGTH_SHORT).show();

					progressBar.setVisibility(View.INVISIBLE);
				}
			});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Upserts each tag entity keyed by its string Id and then opens MyAccountPage with the success
	 * toast. A null from ContentTags_existrecord is taken to mean no stored row, and the "Note"
	 * value is saved through setPlayerDuration.
	 */
	public void ResponseContentTags(String user) {
		try {
			if (user != null && !user.isEmpty()) {
				JSONObject jsonObject = new JSONObject(user);
				tags_for_user = jsonObject.optJSONArray("Entities");
				if (tags_for_user != null) {
					ContentTagsDao contentTagsDao;
					for (int i = 0; i < tags_for_user.length(); i++) {
						JSONObject jsonChild = tags_for_user.getJSONObject(i);
						String ContentName = jsonChild.optString("ContentName");
						long ContentId = jsonChild.optLong("ContentId");
						long ProductId = jsonChild.optLong("ProductId");
						long TenantId = jsonChild.optLong("TenantId");
						long UserId = jsonChild.optInt("UserId");
						String ProductName = jsonChild.optString("ProductName");
						String UserName = jsonChild.optString("UserName");
						String TagName = jsonChild.optString("TagName");
						String TagTimeStamp = jsonChild.optString("TagTimeStamp");
						long Note = jsonChild.optLong("Note");
						int IsActive = jsonChild.optInt("IsActive");
						String Id = jsonChild.optString("Id");


						contentTagsDao = new ContentTagsDao();
						contentTagsDao.setContentName(ContentName);
						contentTagsDao.setProductName(ProductName);
						contentTagsDao.setUserName(UserName);
						contentTagsDao.setTagName(TagName);
						contentTagsDao.setTagTimeStamp(TagTimeStamp);
						contentTagsDao.setPlayerDuration(Note);
						contentTagsDao.setIsActive(IsActive);
						contentTagsDao.setProductId(ProductId);
						contentTagsDao.setUserId(UserId);
						contentTagsDao.setTenantId(TenantId);
						contentTagsDao.setEntityId(Id);
						contentTagsDao.setContentId(ContentId);

						String CountExist = dbHelper.ContentTags_existrecord(Id);
						if (CountExist == null) {
							dbHelper.insert_ContentTags_From_Web_Response(contentTagsDao);
						} else {
							dbHelper.update_ContentTags_From_Web_Response(contentTagsDao);
						}
					}

				}
			}
			Toast.makeText(getApplicationContext(), "You have successfully logged in.....", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(getApplicationContext(), MyAccountPage.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//GO TO ROOT DETECTOR
	public void deviceIsRooted(TextView t) {

		// Writes the result of the su lookup into the given TextView.
		if (checkDeviceRoot() == true) {
			t.setText("Device is Rooted");

		} else {
			t.setText("Device is not Rooted");

		}

	}

	/**
	 * The device counts as a television if either the television or the leanback system feature is
	 * present; logIn checks this after the UI mode test.
	 */
	private boolean isDirectToTV() {
		return getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION) || getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
	}

	/**
	 * Reads system properties through reflection and compares build fields, operator names and
	 * hardware against emulator patterns; the first matching branch sets isEmulator to true. All
	 * lookups share one try, so a failed reflection call or a null operator name ends the checks
	 * early and the field's current value is returned.
	 */
	public Boolean isEmulator_check(Context paramContext) {

		try {
			Class<?> systemProperties = Class.forName("android.os.SystemProperties");

			kernel = getProperty(systemProperties, "ro.kernel.qemu").equalsIgnoreCase("1");
			localTelephonyManager = (TelephonyManager) paramContext.getSystemService(Context.TELEPHONY_SERVICE);
			if (getProperty(systemProperties, "ro.secure").equalsIgnoreCase("0")) {
				isEmulator = true;
			} else if (Build.FINGERPRINT.startsWith("google/sdk_gphone_")
					&& Build.FINGERPRINT.endsWith(":user/release-keys")) {
				isEmulator = true;
			} else if (Build.FINGERPRINT.startsWith("generic")
					|| Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains(
					"google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL
					.contains("Android SDK built for x86")) {
				isEmulator = true;
			} else if ("QC_Reference_Phone".equals(Build.BOARD)
					&& !"Xiaomi".equals(Build.MANUFACTURER)) {
				isEmulator = true;
			} else if (getProperty(systemProperties, "ro.kernel.qemu").equalsIgnoreCase(
					"1")) {
				isEmulator = true;
			} else if ((Build.BRAND.startsWith("generic") && Build.DEVICE
					.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT)) {
				isEmulator = true;
			} else if (Build.PRODUCT.contains("sdk")) {
				isEmulator = true;
			} else if (Build.MODEL.contains("sdk")) {
				isEmulator = true;
			} else if (localTelephonyManager.getSimOperatorName().equals(
					"Android")) {
				isEmulator = true;
			} else if (localTelephonyManager.getNetworkOperatorName().equals(
					"Android")) {
				isEmulator = true;
			} else if (Build.HOST.equals("Build2")) {
				isEmulator = true;
			} else if (Build.HARDWARE.toLowerCase().contains("intel")) {
				isEmulator = true;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return isEmulator;
	}

	/**
	 * Calls the hidden static SystemProperties.get(String) by reflection. invoke ignores the
	 * receiver for a static method, so passing the Class object still works. An unset property
	 * comes back as an empty string.
	 */
	private static String getProperty(Class<?> systemProperties,
									  String paramString) throws Exception {
		Method get = systemProperties.getMethod("get", String.class);
		return (String) get.invoke(systemProperties, paramString);
	}


	/**
	 * Runs "which su" and treats any first line of output as a rooted device. If the command
	 * cannot start or the read fails, the result is false. The process is destroyed in finally in
	 * every case, and the method is static so logIn and deviceIsRooted share it without state.
	 */
	private static boolean checkDeviceRoot() {
		Process su = null;
		try {
			su = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
			String line = new BufferedReader(new InputStreamReader(su.getInputStream()))
					.readLine();
			return line != null;
		} catch (Throwable t) {
			return false;
		} finally {
			if (su != null) {
				su.destroy();
			}
		}
	}
	///END FOR ROOT CHECK


	public void Display_Language1(String selectedLanguage) {
		// Builds a Locale from the tag, stores the tag and pushes the changed configuration into
		// the base context's resources. new Locale takes the whole tag as the language, so "en_US"
		// becomes language "en_us" with no country.
		try {

			final Resources res = getResources();

			locale = new Locale(selectedLanguage);
			editor.putString("SELECTED_LANGUAGE", selectedLanguage);
			editor.apply();
			final Configuration configuration = res.getConfiguration();
			configuration.setLocale(locale);


			// Update the config
			getBaseContext().getResources().updateConfiguration(configuration,

					getBaseContext().getResources().getDisplayMetrics());

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Stores the tag again, then uses the configuration-context path on Android 7.0 and later and
	 * the in-place resources update on older versions.
	 */
	public Context setLocale(Context context, String Current_Language) {

		editor.putString("SELECTED_LANGUAGE", Current_Language);
		editor.apply();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return updateResources(context, Current_Language);
		}

		return updateResourcesLegacy(context, Current_Language);
	}

	@TargetApi(Build.VERSION_CODES.N)
	public Context updateResources(Context context, String language) {
		// This also sets the JVM default locale, which affects date formatting elsewhere in the
		// process. The change only shows in the new context returned here, so callers must use
		// that returned context.
		Locale locale = new Locale(language);
		Locale.setDefault(locale);

		Configuration configuration = context.getResources().getConfiguration();
		configuration.setLocale(locale);
		configuration.setLayoutDirection(locale);

		return context.createConfigurationContext(configuration);
	}

	@SuppressWarnings("deprecation")
	public Context updateResourcesLegacy(Context context, String language) {
		// The older path changes the existing resources in place and returns the same context.
		// Layout direction needs API 17, hence the inner version check.
		Locale locale = new Locale(language);
		Locale.setDefault(locale);

		Resources resources = context.getResources();

		Configuration configuration = resources.getConfiguration();
		configuration.locale = locale;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			configuration.setLayoutDirection(locale);
		}

		resources.updateConfiguration(configuration, resources.getDisplayMetrics());

		return context;
	}
}
