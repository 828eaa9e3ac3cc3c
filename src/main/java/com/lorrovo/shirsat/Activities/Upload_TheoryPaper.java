/*
 * Lets a student attach a PDF answer sheet to the current theory-exam attempt, send it to the
 * server, delete it, or mark the upload as complete, and shows the chosen sheet in an embedded PDF
 * viewer. Each request reads its identifiers and bearer token again from the "MyStudent"
 * SharedPreferences, so it always uses the values stored there at that moment. An upload runs as a
 * chain of asynchronous calls: UploadAnswerSheet, ResponseFromUploadTheoryPaper,
 * RetrieveUploadAnswerSheet, then ResponseRetrieveUploadAnswerSheet, which either saves and
 * displays the sheet or falls back to UpdateTheoryExamStatus. The path field links the file
 * pickers to the later response handlers, and onCreate must set prefs, editor and resources before
 * any handler runs.
 */
package com.lorrovo.shirsat.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.TheoryExamsStudentsDao;
import com.lorrovo.shirsat.ModuleDownload.ContentListActivity1;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements the three PDFView listener interfaces so that disply_ can pass this activity as its
 * page-change, load-complete and page-error callback.
 */
public class Upload_TheoryPaper extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    PDFView pdfView;
    /**
     * Zero-based index of the page currently shown, kept up to date by onPageChanged.
     */
    Integer pageNumber = 0;
    String pdfFileName;
    ProgressBar progressBar;
    FilePickerDialog dialog;
    public ProgressDialog pDialog;
    public ProgressDialog pDialog1;
    public ProgressDialog pDialog3;
    public ProgressDialog pDialog4;
    public String msg;
    private static final String TAG = "Upload_TheoryPaper";
    public static final String MY_PREFS_NAME = "MyStudent";
    Context context;
    Resources resources;
    /**
     * URI of the last displayed file. disply_ only overwrites it when the file exists, so it can
     * keep an earlier value or stay null.
     */
    Uri uri11;
    /**
     * Absolute path of the PDF last picked in this activity instance.
     * ResponseRetrieveUploadAnswerSheet stores it as the local sheet path, and
     * ResponseRemoveUploadedAnswerSheet reads it after a delete.
     */
    String path;
    public String E_Code;
    SharedPreferences.Editor editor;
    /**
     * File name after the last slash of the picked path, used in the title that onPageChanged
     * builds.
     */
    String file_name_pdf;
    Dialog for_comment1;
    SharedPreferences prefs;
    public boolean check;
    String current_lang;
    public Locale locale;
    /**
     * Local database access for the theory-exam student rows, keyed by exam, user, attempt,
     * activation and content ids.
     */
    DBHelper dbHelper;
    FirebaseCrashlytics crashlytics;
    /**
     * Scratch values taken from the retrieve response. They are reset after a successful local
     * save so a later response cannot reuse them.
     */
    String StudentSheet;
    int ExamStatus;
    /**
     * Receives the EntityId of the status-update response. A value of zero is treated as "not
     * updated".
     */
    int TotalCount,TotalCount_update_ExamStatus;
    /**
     * Receives the EntityId of the delete response and decides whether local data is cleared.
     */
    int TotalCount1;

    /**
     * Applies the saved language, records identifying keys for crash reports, shows any locally
     * stored sheet and wires the three buttons. Every step sits inside one try block, so a failure
     * part-way through leaves the remaining buttons without listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // The keep-screen-on flag is added before super.onCreate and stays on for as long as
            // this window is shown.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onCreate(savedInstanceState);
            // editor and prefs both point at the same private preferences file, so values written
            // through editor can be read back through prefs.
            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

            // A null value means no language has been chosen yet. It is replaced with "en_US" and
            // saved by Display_Language1.
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);

            /**
             * for display selected language
             */
            if (current_lang == null) {
                current_lang = "en_US";
                Display_Language1(current_lang);
            }

            // Runs whether or not the default was just applied, so the base context always carries
            // the chosen locale before the layout is inflated.
            Display_Language1(current_lang);
            // All user-facing strings in this class come from this localized context's resources
            // instead of getResources(), so they follow the saved language.
            context = setLocale(Upload_TheoryPaper.this, current_lang);
            resources = context.getResources();

            setContentView(R.layout.paper_upload);

            Date date = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String formattedDate = df.format(date);
            String _UserId1 = "";
            String _DisplayName1 = "";
            String _Email1 = "";
            _DisplayName1 = prefs.getString("DisplayName", null);
            _Email1 = prefs.getString("Email", null);
            // The user id is stored as a long, so a missing value becomes the text "0" rather than
            // null.
            _UserId1 = String.valueOf(prefs.getLong("UserId", 0));

            // These keys are attached to every crash report from this session, with the timestamp
            // formatted in English so it does not depend on the chosen locale.
            crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(_UserId1);
            crashlytics.setCustomKey("DisplayName", _DisplayName1);
            crashlytics.setCustomKey("Email", _Email1);
            crashlytics.setCustomKey("Upload_TheoryPaper", true);
            crashlytics.setCustomKey("timestamp", formattedDate);

            dbHelper = new DBHelper(Upload_TheoryPaper.this);

            pdfView = (PDFView) findViewById(R.id.pdfView);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);

            // Replaces the default indeterminate drawable with a spinning circle style.
            progressBar.setIndeterminateDrawable(new Circle());

            // Identifies the exam attempt whose sheet is shown. Missing keys default to 0, which
            // is passed to the lookup unchanged.
            int ExamAttemptId = prefs.getInt("ExamAttemptId", 0);
            long ExamId = prefs.getLong("ExamIdB", 0);
            long UserId = prefs.getLong("UserId", 0);
            int ActivationDetailId = prefs.getInt("ActivationDetailId", 0);
            long ActivationId = prefs.getLong("ActivationId", 0);
            long ContentId = prefs.getLong("PublishContentId", 0);

            // Looks up the locally saved sheet path for this attempt so a sheet uploaded earlier
            // is shown again when the screen reopens.
            String LocalPath = dbHelper.GetLocalPathTheoryExam(ExamId, UserId, ExamAttemptId, ContentId, ActivationId);

            // Both null and empty mean no local sheet, and the viewer is left blank.
            if (LocalPath != null && !LocalPath.isEmpty()) {

                disply_(LocalPath);
            }

            /**
             * @button add answer sheet from internal storage
             */
            Button btnupload = (Button) findViewById(R.id.btnAddPhots);
            // Upload button. It re-reads the ids on each tap so it matches whatever attempt is
            // currently stored in preferences.
            btnupload.setOnClickListener(v -> {

                try {


                    int ExamAttemptId1 = prefs.getInt("ExamAttemptId", 0);
                    long ExamId1 = prefs.getLong("ExamIdB", 0);
                    long UserId1 = prefs.getLong("UserId", 0);
                    int ActivationDetailId1 = prefs.getInt("ActivationDetailId", 0);
                    long ActivationId1 = prefs.getLong("ActivationId", 0);
                    long ContentId1 = prefs.getLong("PublishContentId", 0);

                    // Reads the locally stored status code for the attempt. Example: 3 or 10 lets
                    // the picker open, while 4 or 7 shows the cannot-upload message.
                    int complted = dbHelper.GetTheoryExamComplted(ExamId1, UserId1, ExamAttemptId1, ActivationId1, ContentId1);

                    if (complted >= 4 && complted != 10 ) {
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_can_not_upload), Toast.LENGTH_LONG).show();
                    } else if (isOnline()) {
                        // The picker only opens when a network is available. Otherwise isOnline
                        // shows its own warning toast.
                        from_internal();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            /**
             * for delete uploaded answer sheet
             * **/
            Button btnUploadOnlineStudentSheet = (Button) findViewById(R.id.delete_ans_sheet);
            // Delete button. It asks for confirmation only when the local row holds a server sheet
            // reference.
            btnUploadOnlineStudentSheet.setOnClickListener(v -> {
                try {

                    int ExamAttemptId1 = prefs.getInt("ExamAttemptId", 0);
                    long ExamId1 = prefs.getLong("ExamIdB", 0);
                    long UserId1 = prefs.getLong("UserId", 0);
                    int ActivationDetailId1 = prefs.getInt("ActivationDetailId", 0);
                    long ActivationId1 = prefs.getLong("ActivationId", 0);
                    long ContentId1 = prefs.getLong("PublishContentId", 0);

                    // Returns the server-side sheet reference saved for this attempt, not the
                    // local file path.
                    String localPath = dbHelper.GetStudentSheetTheoryExam(ExamId1, UserId1, ExamAttemptId1, ActivationId1, ContentId1);

                    if (localPath != null && !localPath.isEmpty()) {

                        // A stored text "null" (a JSON null read through optString becomes that
                        // text) counts the same as having no sheet. As a regex, "null" matches
                        // exactly that four-letter string.
                        if (localPath.matches("null")){
                            Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_Upload_Answer_Sheet), Toast.LENGTH_LONG).show();
                        }else if (isOnline()) {
                            Confirmation_dialog();
                        }

                    }else {
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_Upload_Answer_Sheet), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            /**
             * for marking the answer sheet upload as complete
             * **/
            Button btnUploadCompleteImages = (Button) findViewById(R.id.btnuploadCompleteImages);
            // Complete button. It is guarded by the same sheet check as delete, so completion
            // cannot be requested before a sheet is recorded.
            btnUploadCompleteImages.setOnClickListener(v -> {
                try {

                    int ExamAttemptId1 = prefs.getInt("ExamAttemptId", 0);
                    long ExamId1 = prefs.getLong("ExamIdB", 0);
                    long UserId1 = prefs.getLong("UserId", 0);
                    long ActivationId1 = prefs.getLong("ActivationId", 0);
                    long ContentId1 = prefs.getLong("PublishContentId", 0);

                    String localPath = dbHelper.GetStudentSheetTheoryExam(ExamId1, UserId1, ExamAttemptId1, ActivationId1, ContentId1);

                    if (localPath != null && !localPath.isEmpty()) {

                        if (localPath.matches("null")){
                            Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_Upload_Answer_Sheet), Toast.LENGTH_LONG).show();
                        }else if (isOnline()) {

                            // The final status request is sent only after the user confirms in a
                            // dialog.
                            Confirmation_dialog_complete();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_Upload_Answer_Sheet), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by PDFView for a page that fails to render. The page is logged and the rest of the
     * document keeps loading.
     */
    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("", "Cannot load page " + page);
    }

    /**
     * Called once the document has loaded. It logs the PDF metadata and the full bookmark tree.
     */
    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e("", "title = " + meta.getTitle());
        Log.e("", "author = " + meta.getAuthor());
        Log.e("", "subject = " + meta.getSubject());
        Log.e("", "keywords = " + meta.getKeywords());
        Log.e("", "creator = " + meta.getCreator());
        Log.e("", "producer = " + meta.getProducer());
        Log.e("", "creationDate = " + meta.getCreationDate());
        Log.e("", "modDate = " + meta.getModDate());
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Walks the bookmark tree depth first and adds one dash per level. Example: a top-level entry
     * logs as "- Intro, p 0" and its child as "-- Part, p 1".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e("", String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    /**
     * PDFView reports pages from zero, so the title shows page + 1. Example: page 0 of 5 gives
     * "<file_name_pdf> 1 / 5".
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        setTitle(String.format("%s %s / %s", file_name_pdf, page + 1, pageCount));
    }

    /**
     * Builds a non-cancelable instruction dialog with one button per file source. for_comment1 is
     * reassigned with a plain Dialog, so the listeners and show() apply to the second dialog built
     * here.
     */
    public void User_Comment11() {

        try {
            for_comment1 = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Dialog);
            for_comment1.setCancelable(false);
            for_comment1.setContentView(R.layout.browse_instruction);
            for_comment1 = new Dialog(this);
            for_comment1.setCancelable(false);
            for_comment1.setContentView(R.layout.browse_instruction);

            final Button login_btn_ok = (Button) for_comment1.findViewById(R.id.login_btn_ok);
            login_btn_ok.setOnClickListener(v -> {

                try {
                    for_comment1.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            final Button cam_btn_ok = (Button) for_comment1.findViewById(R.id.cam_btn_ok);
            cam_btn_ok.setOnClickListener(v -> {

                try {

                    // Opens the picker first and then dismisses this dialog. The picker is its own
                    // dialog, so it stays on screen.
                    from_cam_scanner();
                    for_comment1.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            final Button internal_btn_ok = (Button) for_comment1.findViewById(R.id.internal_btn_ok);
            internal_btn_ok.setOnClickListener(v -> {
                try {

                    from_internal();
                    for_comment1.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            final Button external_btn_ok = (Button) for_comment1.findViewById(R.id.external_btn_ok);
            external_btn_ok.setOnClickListener(v -> {
                try {

                    from_external();
                    for_comment1.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            for_comment1.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a single-file picker rooted at the external storage directory that only shows .pdf and
     * .PDF files, and uploads the chosen file when a network is available.
     */
    public void from_internal() {
        try {
            final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            DialogProperties properties = new DialogProperties();
            properties.selection_mode = DialogConfigs.SINGLE_MODE;
            properties.selection_type = DialogConfigs.FILE_SELECT;
            properties.root = new File(rootPath);
            properties.error_dir = new File(rootPath);
            properties.offset = new File(rootPath);
            properties.extensions = new String[]{".pdf", ".PDF"};
            dialog = new FilePickerDialog(Upload_TheoryPaper.this, properties);
            dialog.setTitle("Select pdf File");
            dialog.show();
            dialog.setDialogSelectionListener(files -> {

                try {
                    // SINGLE_MODE means the listener gets one selected path, read from index 0.
                    path = files[0];
                    file_name_pdf = path.substring(path.lastIndexOf("/") + 1);
                    // Takes the text from the last dot onward. A name with no dot makes
                    // lastIndexOf return -1, substring throws, and the catch below ends the
                    // handler.
                    String path1 = path.substring(path.lastIndexOf("."));

                    // Only the exact suffixes ".pdf" and ".PDF" pass, so a mixed-case ".Pdf" gets
                    // the pdf-only message.
                    if (path1.matches(".pdf") || path1.matches(".PDF")) {
                        Toast.makeText(getApplicationContext(), path, Toast.LENGTH_LONG).show();
                        if (isOnline()) {
                            UploadAnswerSheet(path);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_pdf_file_only), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the file as multipart form data under the field name "file" with the bearer token. A
     * successful body goes on to ResponseFromUploadTheoryPaper, and any other outcome is reported
     * to the user.
     */
    public void UploadAnswerSheet(String path) {
        try {
            // Shown while the request runs. Both the response and failure callbacks hide it again.
            progressBar.setVisibility(View.VISIBLE);
            String MyToken = prefs.getString("MyTokenWeb", null);

            File file = new File(path);
            // The body streams from the file on disk, so the file must still exist when OkHttp
            // sends the request.
            RequestBody requestFile = RequestBody.create(MediaType.parse("pdf/*"), file);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // A fresh client is built per call with five-minute connect and read timeouts so large
            // scans on slow links are not cut off.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5, TimeUnit.MINUTES);
            builder.readTimeout(5, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = builder.build();

            // building retrofit object
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://exam-server.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            // finally performing the call
            Api getResponse = retrofit.create(Api.class);
            // The token is read from prefs each time. A missing token is sent as "Bearer null".
            Call<String> call = getResponse.UploadTheoryPaper("Bearer " + MyToken, body);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they can update views directly.
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    if (response.isSuccessful()) {
                        String jsonResponse = response.body();
                        ResponseFromUploadTheoryPaper(jsonResponse);
                    } else {
                        // Error bodies are expected in the form {"Error":{"Message":...}}. If the
                        // "Error" object is missing, getJSONObject throws and no dialog is shown.
                        ResponseBody errorBody = response.errorBody();
                        try {
                            String errorResponse = errorBody.string();
                            JSONObject jObjError = new JSONObject(errorResponse);

                            JSONObject Error = jObjError.getJSONObject("Error");
                            String Message = Error.optString("Message");

                            // An empty message falls back to the generic service-error text, so
                            // the user always sees a dialog when the error body parses.
                            if (!Message.isEmpty()) {
                                DisplayMessage(Message);
                            } else {
                                DisplayMessage(resources.getString(R.string.MainActivity_Error_In_Service));
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(Upload_TheoryPaper.this, resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();

                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the uploaded file against the attempt. It sends
     * {"EntityId":attempt,"Entity":{"StudentSheet":TemporaryFile,"EStatus":3,"ActivationId":…,"ContentId":…}}
     * and passes a successful reply to RetrieveUploadAnswerSheet.
     */
    public void ResponseFromUploadTheoryPaper(String response) {

        try {
            progressBar.setVisibility(View.VISIBLE);

            JSONObject jObjResp = new JSONObject(response);

            // optString returns "" when the key is absent, so the update is still sent with an
            // empty sheet reference.
            String TemporaryFile = jObjResp.optString("TemporaryFile");

            JSONObject jObjEntity = new JSONObject();

            int ExamAttemptId = prefs.getInt("ExamAttemptId", 0);
            long ActivationId = prefs.getLong("ActivationId", 0);
            long ContentId = prefs.getLong("PublishContentId", 0);

            jObjEntity.put("StudentSheet", TemporaryFile);
            // The status code 3 is sent as a fixed value with every sheet registration.
            jObjEntity.put("EStatus", 3);
            jObjEntity.put("ActivationId", ActivationId);
            jObjEntity.put("ContentId", ContentId);

            JSONObject jObjRoot = new JSONObject();
            jObjRoot.put("EntityId", ExamAttemptId);
            jObjRoot.put("Entity", jObjEntity);
            String MyToken = prefs.getString("MyTokenWeb", null);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5, TimeUnit.MINUTES);
            builder.readTimeout(5, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = builder.build();

            // building retrofit object
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://exam-server.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            Api getResponse = retrofit.create(Api.class);
            // Unlike the upload call, this endpoint takes the JSON text first and the
            // authorization header second.
            Call<String> call = getResponse.UpdateTheoryExams(jObjRoot.toString(), "Bearer " + MyToken);
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    if (response.isSuccessful()) {
                        String jsonResponse = response.body();
                        RetrieveUploadAnswerSheet(jsonResponse);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        try {
                            String errorResponse = errorBody.string();
                            JSONObject jObjError = new JSONObject(errorResponse);

                            JSONObject Error = jObjError.getJSONObject("Error");
                            String Message = Error.optString("Message");

                            if (!Message.isEmpty()) {
                                DisplayMessage(Message);
                            } else {
                                DisplayMessage(resources.getString(R.string.MainActivity_Error_In_Service));
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(Upload_TheoryPaper.this, resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same picker flow as from_internal but rooted at "//storage". On a pdf selection it sets path
     * and file_name_pdf, shows the path, and runs isOnline, which only warns when offline.
     */
    public void from_external() {

        try {
            DialogProperties properties = new DialogProperties();
            properties.selection_mode = DialogConfigs.SINGLE_MODE;
            properties.selection_type = DialogConfigs.FILE_SELECT;
            properties.root = new File("//storage");
            properties.error_dir = new File("//storage");
            properties.offset = new File("//storage");
            properties.extensions = new String[]{".pdf", ".PDF"};
            dialog = new FilePickerDialog(Upload_TheoryPaper.this, properties);
            dialog.setTitle("Select pdf File");
            dialog.show();
            dialog.setDialogSelectionListener(files -> {

                try {
                    path = files[0];
                    file_name_pdf = path.substring(path.lastIndexOf("/") + 1);
                    String path1 = path.substring(path.lastIndexOf("."));

                    if (path1.matches(".pdf") || path1.matches(".PDF")) {
                        Toast.makeText(getApplicationContext(), path, Toast.LENGTH_LONG).show();
                        // The boolean result is ignored here, so the only visible effect is the
                        // warning toast when offline.
                        isOnline();

                    } else {
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_pdf_file_only), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same picker flow as from_external but rooted at a fixed folder under /mnt/sdcard. When that
     * folder is missing, error_dir points at the same path.
     */
    public void from_cam_scanner() {

        try {
            DialogProperties properties = new DialogProperties();
            properties.selection_mode = DialogConfigs.SINGLE_MODE;
            properties.selection_type = DialogConfigs.FILE_SELECT;
            properties.root = new File("/mnt/sdcard/CamScanner");
            properties.error_dir = new File("/mnt/sdcard/CamScanner");
            properties.offset = new File("/mnt/sdcard/CamScanner");
            properties.extensions = new String[]{".pdf", ".PDF"};
            dialog = new FilePickerDialog(Upload_TheoryPaper.this, properties);
            dialog.setTitle("Select pdf File");
            dialog.show();
            dialog.setDialogSelectionListener(files -> {

                try {
                    path = files[0];
                    file_name_pdf = path.substring(path.lastIndexOf("/") + 1);
                    String path1 = path.substring(path.lastIndexOf("."));

                    if (path1.matches(".pdf") || path1.matches(".PDF")) {
                        Toast.makeText(getApplicationContext(), path, Toast.LENGTH_LONG).show();
                        isOnline();
                    } else {
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_pdf_file_only), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the EntityId of the update reply, where zero or a missing key means no record was
     * updated. For a non-zero id it fetches the attempt with {"EntityId":attempt} and hands the
     * result to ResponseRetrieveUploadAnswerSheet.
     */
    public void RetrieveUploadAnswerSheet(String response) {

        try {

            JSONObject responseObj = new JSONObject(response);

            int TotalCount_UploadAnswerSheet = responseObj.optInt("EntityId");

            // optInt returns 0 both for a missing key and for a non-numeric value, so either one
            // takes the record-not-found branch.
            if (TotalCount_UploadAnswerSheet != 0) { // Record found

                progressBar.setVisibility(View.VISIBLE);

                int ExamAttemptId = prefs.getInt("ExamAttemptId", 0);

                JSONObject jObjEtxRoot = new JSONObject();

                jObjEtxRoot.put("EntityId",ExamAttemptId);

                String MyToken = prefs.getString("MyTokenWeb", null);

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(5, TimeUnit.MINUTES);
                builder.readTimeout(5, TimeUnit.MINUTES);
                OkHttpClient okHttpClient = builder.build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://exam-server.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient)
                        .build();
                Api getResponse = retrofit.create(Api.class);
                // The retrieve endpoint takes the JSON text first and the authorization header
                // second, like the update call.
                Call<String> call = getResponse.RetriveTheoryExams(jObjEtxRoot.toString(), "Bearer " + MyToken);
                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                        if (response.isSuccessful()) {
                            String jsonResponse = response.body();
                            ResponseRetrieveUploadAnswerSheet(jsonResponse);
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            try {
                                String errorResponse = errorBody.string();
                                JSONObject jObjError = new JSONObject(errorResponse);

                                JSONObject Error = jObjError.getJSONObject("Error");
                                String Message = Error.optString("Message");

                                if (!Message.isEmpty()) {
                                    DisplayMessage(Message);
                                } else {
                                    DisplayMessage(resources.getString(R.string.MainActivity_Error_In_Service));
                                }

                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The progress bar is hidden once this fetch finishes, whether or not it
                        // succeeded.
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        Toast.makeText(Upload_TheoryPaper.this, resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });

            } else { // Record not found

                Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_Record_not_found), Toast.LENGTH_LONG).show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored sheet reference and status from the retrieved attempt. With a sheet, it
     * saves the local row and displays the file. Without one, it sends the no-upload status
     * instead.
     */
    public void ResponseRetrieveUploadAnswerSheet(String response) {
        try {
            JSONObject jObjRoot = new JSONObject(response);
            JSONObject jObjEntity = jObjRoot.getJSONObject("Entity");
            // A missing key yields "" and takes the else branch, while a JSON null yields the text
            // "null", which counts as non-empty here.
            StudentSheet = jObjEntity.optString("StudentSheet");
            ExamStatus = jObjEntity.optInt("EStatus");
            if (StudentSheet != null && !StudentSheet.isEmpty()) {
                long ExamId = prefs.getLong("ExamIdB", 0);
                long UserId = prefs.getLong("UserId", 0);
                int ActivationDetailId = prefs.getInt("ActivationDetailId", 0);
                int ExamAttemptId = prefs.getInt("ExamAttemptId", 0);
                long ActivationId = prefs.getLong("ActivationId", 0);
                long _ContentId = prefs.getLong("PublishContentId", 0);
                TheoryExamsStudentsDao obj = new TheoryExamsStudentsDao();
                // Stores the path picked in this instance next to the server reference, so
                // onCreate can show the same file later through GetLocalPathTheoryExam.
                obj.setAnsSheetLocal(path);
                obj.setStudentSheet(StudentSheet);
                obj.setExamId(ExamId);
                obj.setUserId(UserId);
                obj.setExamAttemptId(ExamAttemptId);
                obj.setActivationId(ActivationId);
                obj.setContentId(_ContentId);
                obj.setEStatus(ExamStatus);
                dbHelper.update_TheoryExamStudents(obj);
                Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_File_Uploaded), Toast.LENGTH_SHORT).show();
                // Shows the just-uploaded file from its local path without another database
                // lookup.
                disply_(path);
                // Cleared so a later response in the same instance cannot reuse the previous sheet
                // or status.
                StudentSheet = null;
                ExamStatus = 0;
            } else {
                // When the server holds no sheet, the attempt status is reset, but only while a
                // network is available.
                if (isOnline()) {
                    UpdateTheoryExamStatus();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends
     * {"EntityId":attempt,"Entity":{"TeacherId":null,"EStatus":1,"ActivationId":…,"ContentId":…}}
     * to the not-uploaded status endpoint. JSONObject.NULL makes TeacherId an explicit JSON null
     * instead of leaving the key out.
     */
    public void UpdateTheoryExamStatus() {

        try {

            int ExamAttemptId = prefs.getInt("ExamAttemptId", 0);
            long ActivationId = prefs.getLong("ActivationId", 0);
            long ContentId = prefs.getLong("PublishContentId", 0);

            JSONObject jObjEntity = new JSONObject();
            jObjEntity.put("TeacherId", JSONObject.NULL);
            // The status code 1 is also what the delete flow writes both to the server and to the
            // local row.
            jObjEntity.put("EStatus", 1);
            jObjEntity.put("ActivationId", ActivationId);
            jObjEntity.put("ContentId", ContentId);

            JSONObject jObjRoot = new JSONObject();
            jObjRoot.put("EntityId", ExamAttemptId);
            jObjRoot.put("Entity", jObjEntity);
            String MyToken = prefs.getString("MyTokenWeb", null);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5, TimeUnit.MINUTES);
            builder.readTimeout(5, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = builder.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://exam-server.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            Api getResponse = retrofit.create(Api.class);
            Call<String> call = getResponse.UpdateTheoryExamStatusNotUploaded(jObjRoot.toString(), "Bearer " + MyToken);
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    if (response.isSuccessful()) {
                        String jsonResponse = response.body();
                        ResponseUpdateTheoryExamStatus(jsonResponse);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        try {
                            String errorResponse = errorBody.string();
                            JSONObject jObjError = new JSONObject(errorResponse);

                            JSONObject Error = jObjError.getJSONObject("Error");
                            String Message = Error.optString("Message");

                            if (!Message.isEmpty()) {
                                DisplayMessage(Message);
                            } else {
                                DisplayMessage(resources.getString(R.string.MainActivity_Error_In_Service));
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(Upload_TheoryPaper.this, resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-zero EntityId shows the confirmation toast. Zero or an unreadable reply shows nothing.
     */
    public void ResponseUpdateTheoryExamStatus(String response) {
        try {


            JSONObject responseObj = new JSONObject(response);

            TotalCount_update_ExamStatus = responseObj.optInt("EntityId");

            if (TotalCount_update_ExamStatus != 0) { // Updated

                Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_File_Uploaded1), Toast.LENGTH_LONG).show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the PDF into the viewer from page 0 with annotation rendering, a draggable scroll
     * handle and 10 dp between pages. This activity receives the page-change, load and page-error
     * callbacks.
     */
    public void disply_(String path) {
        try {
            File file = new File(path);
            // uri11 is only replaced when the file exists. Otherwise the viewer is given the
            // previous value, which is null if nothing was shown before.
            if (file.exists()) {
                uri11 = Uri.fromFile(file);
            }

            pdfView.fromUri(uri11)
                    .defaultPage(0)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10) // in dp
                    .onPageError(this)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super.onBackPressed finishes this activity, and the content list is then started as a new
     * activity instead of relying on the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent iii = new Intent(Upload_TheoryPaper.this, ContentListActivity1.class);
        startActivity(iii);

    }

    /**
     * Returns true only when an active network exists and reports itself as both connected and
     * available. On false it shows a warning toast, so callers do not need to show their own
     * message.
     */
    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }

        // Uses the localized resources field, so it must not run before onCreate has set
        // resources.
        FancyToast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_No_Internet_connection), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
        return false;
    }

    /**
     * Non-cancelable delete confirmation. Yes checks connectivity again before calling
     * RemoveUploadedAnswerSheet, and Cancel only closes the dialog.
     */
    private void Confirmation_dialog() {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Upload_TheoryPaper.this);
        alertDialogBuilder.setTitle(resources.getString(R.string.Upload_TheoryPaper_Delete));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(resources.getString(R.string.Upload_TheoryPaper_Sure_Delete));
        alertDialogBuilder.setPositiveButton(resources.getString(R.string.MainActivity_Yes),
                ((dialog, id) -> {

                    try {

                        if (isOnline()) {
                            RemoveUploadedAnswerSheet();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));

        alertDialogBuilder.setNegativeButton(resources.getString(R.string.MainActivity_Cancel),
                (dialog, id) -> dialog.cancel());
        alertDialogBuilder.show();
    }

    /**
     * Non-cancelable confirmation for marking the upload complete. Yes checks connectivity again
     * before calling UploadCompleteStatus.
     */
    private void Confirmation_dialog_complete() {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Upload_TheoryPaper.this);
        alertDialogBuilder.setTitle(resources.getString(R.string.Upload_TheoryPaper_Upload_complete1));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(resources.getString(R.string.Upload_TheoryPaper_Sure_Upload));
        alertDialogBuilder.setPositiveButton(resources.getString(R.string.MainActivity_Yes),
                ((dialog, id) -> {

                    try {

                        if (isOnline()) {
                            UploadCompleteStatus();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));

        alertDialogBuilder.setNegativeButton(resources.getString(R.string.MainActivity_Cancel),
                (dialog, id) -> dialog.cancel());
        alertDialogBuilder.show();
    }


    /**
     * Shows a server or fallback message in a non-cancelable dialog whose only button is Cancel,
     * which dismisses it.
     */
    public void DisplayMessage(String Message) {

        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message))
                    .setMessage(Message)
                    .setCancelable(false)
                    .setNegativeButton(resources.getString(R.string.MainActivity_Cancel), (dialog, id) -> dialog.dismiss());
            android.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to clear the sheet by sending
     * {"Entity":{"StudentSheet":null,"EStatus":1,"ActivationId":…,"ContentId":…},"EntityId":attempt},
     * then passes a successful reply to ResponseRemoveUploadedAnswerSheet.
     */
    public void RemoveUploadedAnswerSheet() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            int ExamAttemptId = prefs.getInt("ExamAttemptId", 0);
            long ActivationId = prefs.getLong("ActivationId", 0);
            long ContentId = prefs.getLong("PublishContentId", 0);

            JSONObject jObjEntity = new JSONObject();
            // An explicit JSON null, so the StudentSheet key is present in the body rather than
            // left out.
            jObjEntity.put("StudentSheet", JSONObject.NULL);
            jObjEntity.put("EStatus", 1);
            jObjEntity.put("ActivationId", ActivationId);
            jObjEntity.put("ContentId", ContentId);

            JSONObject jObjRoot = new JSONObject();
            jObjRoot.put("Entity", jObjEntity);
            jObjRoot.put("EntityId", ExamAttemptId);

            String MyToken = prefs.getString("MyTokenWeb", null);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5, TimeUnit.MINUTES);
            builder.readTimeout(5, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = builder.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://exam-server.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            Api getResponse = retrofit.create(Api.class);
            Call<String> call = getResponse.RemoveUpdateTheoryExamStatus(jObjRoot.toString(), "Bearer " + MyToken);
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    if (response.isSuccessful()) {
                        String jsonResponse = response.body();
                        ResponseRemoveUploadedAnswerSheet(jsonResponse);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        try {
                            String errorResponse = errorBody.string();
                            JSONObject jObjError = new JSONObject(errorResponse);
                            JSONObject Error = jObjError.getJSONObject("Error");
                            String Message = Error.optString("Message");

                            if (!Message.isEmpty()) {
                                DisplayMessage(Message);
                            } else {
                                DisplayMessage(resources.getString(R.string.MainActivity_Error_In_Service));
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(Upload_TheoryPaper.this, resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the reply's EntityId is non-zero, clears the local sheet path and server reference for
     * the attempt, sets its status to 1, and reloads the screen. A zero id only shows the
     * service-error toast.
     */
    public void ResponseRemoveUploadedAnswerSheet(String response) {
        try {


            JSONObject responseObj = new JSONObject(response);

            TotalCount1 = responseObj.optInt("EntityId");

            if (TotalCount1 != 0) { // Updated

                long ExamId = prefs.getLong("ExamIdB", 0);
                long UserId = prefs.getLong("UserId", 0);
                int ActivationDetailId = prefs.getInt("ActivationDetailId", 0);
                int ExamAttemptId = prefs.getInt("ExamAttemptId", 0);
                long ActivationId = prefs.getLong("ActivationId", 0);
                long _ContentId = prefs.getLong("PublishContentId", 0);
                TheoryExamsStudentsDao obj = new TheoryExamsStudentsDao();
                obj.setAnsSheetLocal(null);
                obj.setStudentSheet(null);
                obj.setExamId(ExamId);
                obj.setUserId(UserId);
                obj.setExamAttemptId(ExamAttemptId);
                obj.setActivationId(ActivationId);
                obj.setContentId(_ContentId);
                // Written to the local row so that the upload button check at 181 allows a new
                // upload.
                obj.setEStatus(1);
                dbHelper.update_TheoryExamStudents(obj);
                Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_sheet_deleted), Toast.LENGTH_SHORT).show();

                // Needs path to have been set by a picker in this instance. A null path makes the
                // File constructor throw, which the catch below swallows after the database row
                // has already been cleared.
                File file = new File(path);
                if(file.exists()) {

                    // finish followed by startActivity with the same intent rebuilds the screen,
                    // so onCreate looks up the local path again, now cleared, and the viewer opens
                    // blank.
                    path = null;
                    finish();
                    startActivity(getIntent());
                }else {

                    Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_File_Exists), Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_Error_In_Service), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {"ExamAttemptId":attempt,"Status":4} to the upload-complete endpoint. This body has a
     * different shape from the other updates, with no Entity wrapper.
     */
    public void UploadCompleteStatus() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            int ExamAttemptId = prefs.getInt("ExamAttemptId", 0);
            JSONObject jObjRoot = new JSONObject();
            jObjRoot.put("ExamAttemptId", ExamAttemptId);
            jObjRoot.put("Status", 4);
            String MyToken = prefs.getString("MyTokenWeb", null);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5, TimeUnit.MINUTES);
            builder.readTimeout(5, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = builder.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://exam-server.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            Api getResponse = retrofit.create(Api.class);
            Call<String> call = getResponse.UploadCompleteUpdateTheoryExamStatus(jObjRoot.toString(), "Bearer " + MyToken);
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    if (response.isSuccessful()) {
                        String jsonResponse = response.body();
                        ResponseUploadCompleteStatus(jsonResponse);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        try {
                            String errorResponse = errorBody.string();
                            JSONObject jObjError = new JSONObject(errorResponse);
                            JSONObject Error = jObjError.getJSONObject("Error");
                            String Message = Error.optString("Message");
                            if (!Message.isEmpty()) {
                                DisplayMessage(Message);
                            } else {
                                DisplayMessage(resources.getString(R.string.MainActivity_Error_In_Service));
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(Upload_TheoryPaper.this, resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-zero EntityId stores status 4 locally through a separate DB method, then opens the
     * content list without finishing this screen. Afterward the upload check at 181 rejects new
     * uploads, since 4 is at least 4 and not 10.
     */
    public void ResponseUploadCompleteStatus(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            int TotalCount_upload_complete = responseObj.optInt("EntityId");
            if (TotalCount_upload_complete != 0) { // Updated

                int ExamAttemptId = prefs.getInt("ExamAttemptId", 0);
                long ExamId = prefs.getLong("ExamIdB", 0);
                long UserId = prefs.getLong("UserId", 0);
                long ActivationId = prefs.getLong("ActivationId", 0);
                long _ContentId = prefs.getLong("PublishContentId", 0);
                TheoryExamsStudentsDao obj = new TheoryExamsStudentsDao();
                obj.setExamId(ExamId);
                obj.setUserId(UserId);
                obj.setExamAttemptId(ExamAttemptId);
                obj.setActivationId(ActivationId);
                obj.setContentId(_ContentId);
                obj.setEStatus(4);
                dbHelper.update_TheoryExamStudents_uploadcomplete(obj);
                Toast.makeText(getApplicationContext(), resources.getString(R.string.Upload_TheoryPaper_uploaded_all_answer_sheet), Toast.LENGTH_LONG).show();
                startActivity(new Intent(getApplicationContext(), ContentListActivity1.class));
            } else {
                Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_Error_In_Service), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the language and applies its locale to the base context's resources in place through
     * the deprecated updateConfiguration, so later layout inflation uses it.
     */
    public void Display_Language1(String Lang) {

        try {
            Resources res = getResources();
            locale = new Locale(Lang);
            editor.putString("SELECTED_LANGUAGE", Lang);
            editor.apply();
            Configuration conf = res.getConfiguration();
            conf.setLocale(locale);
            // Changes the configuration of the base context's shared Resources object rather than
            // creating a new context.
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception rre) {
            rre.printStackTrace();
        }
    }

    /**
     * Saves the language again and picks the resource update path by API level: Android N and
     * later get a new configuration context, older versions are updated in place.
     */
    public Context setLocale(Context context, String language) {

        editor.putString("SELECTED_LANGUAGE", language);
        editor.apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }

        return updateResourcesLegacy(context, language);
    }

    /**
     * Sets the JVM default locale and builds a configuration with the chosen locale and matching
     * layout direction. Only resources taken from the returned context see the change, which is
     * why onCreate keeps its Resources in a field.
     */
    public Context updateResources(Context context, String language) {

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();

        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        return context.createConfigurationContext(configuration);
    }

    /**
     * Pre-N path. It sets the default locale, assigns the deprecated configuration.locale field
     * and pushes the change into the existing Resources, then returns the same context.
     */
    @SuppressWarnings("deprecation")
    public Context updateResourcesLegacy(Context context, String language) {

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        // setLayoutDirection only exists from API 17, so older versions keep their current text
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
