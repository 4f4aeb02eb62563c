package uk.co.bririlia.android.custom;

import android.app.Application;
import android.os.Environment;

import com.a.a.b.i;
import com.bridatro.data.typecast.DottedDateTypecaster;
import com.bridatro.data.typecast.Typecaster;

import java.io.File;
import java.text.SimpleDateFormat;

import uk.co.bririlia.android.LoginActivity;
import uk.co.bririlia.android.StartActivity;
import uk.co.bririlia.android.database.DatabaseHelper;

public class BririliaApplication extends Application {
	public static DatabaseHelper databaseHelper;
	/**
	 * These statics are null until onCreate below has run.
	 */
	public static SimpleDateFormat dateFormat;
	public static StartActivity startActivity = null;
	public static LoginActivity loginActivity = null;
	public static String selectedQuoteId = "";
	public static boolean skipFinish = false;

	public static SimpleDateFormat getDateFormat()
	{
		return BririliaApplication.dateFormat;
	}

	public static void setLoginActivity( LoginActivity activity ){
		loginActivity = activity;
	}
	
	public static void setStartActivity( StartActivity activity ){
		startActivity = activity;
	}
	
	public static DatabaseHelper getDatabaseHelper(){
		return databaseHelper;
	}
	
	public static void finishStartActivity(){
		// skipFinish suppresses finishing both held activities. The references are kept after
		// finish.
		if(startActivity != null && !skipFinish )
			startActivity.finish();
	}

	public static void finishLoginActivity(){
		if(loginActivity != null && !skipFinish )
			loginActivity.finish();
	}
	
	@Override
	public void onCreate()
	{
	    super.onCreate();
	    Typecaster.setGlobal(new DottedDateTypecaster());
	    BririliaApplication.databaseHelper = new DatabaseHelper(this.getApplicationContext());
	    // This is the format used by BririliaActivity.formatDate and parseDate, so their
	    // strings look like 2000-01-31 14:05.
	    BririliaApplication.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	    
	    com.calneza.littlefluffylocationlibrary.e.c();
	    
	    com.calneza.littlefluffylocationlibrary.e.a(getBaseContext(), "com.bridatro.bririlia");
	    
	    
	    // Crittercism init.
	    com.crittercism.app.a_2.a(this.getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");
	    
	    com.a.a.b.f loader = com.a.a.b.f.a();
	    
	    File rootCachePath = null;
	    // Images are cached under ImageCache on external storage when it is mounted and the folder
	    // exists or can be made. Otherwise the app cache directory is used.
	    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	    	
	    	rootCachePath = new File(Environment.getExternalStorageDirectory(), "ImageCache");
	    }
	    if(rootCachePath == null || (!rootCachePath.exists() && !rootCachePath.mkdirs())) {
	    	rootCachePath = this.getCacheDir();
	    }

	    loader.a(new i(this.getApplicationContext()).a().d().b().c()
	    .a(new com.a.a.a.b.a.b())
	    .a(new com.a.a.a.a.a.c(rootCachePath))
	    .a(new com.a.a.b.b.b())
	    .a(new com.a.a.a.a.b.b()).a(new com.a.a.b.c().b().c().d().a().e())
	    .e());
	}
}
