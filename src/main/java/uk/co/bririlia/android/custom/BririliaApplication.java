/*
 * Sets up process-wide state in onCreate: the global typecaster, the database helper, the shared
 * date format, the location library, crash reporting and the image loader. Its static fields are
 * shared by all screens; the start and login activities register themselves so other code can
 * close them through the finish methods unless skipFinish is set.
 */
package uk.co.bririlia.android.custom;

import android.app.Application;
import android.os.Environment;

import com.bridatro.data.typecast.DottedDateTypecaster;
import com.bridatro.data.typecast.Typecaster;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

import java.io.File;
import java.text.SimpleDateFormat;

import uk.co.bririlia.android.LoginActivity;
import uk.co.bririlia.android.StartActivity;
import uk.co.bririlia.android.database.DatabaseHelper;

public class BririliaApplication extends Application {
	public static DatabaseHelper databaseHelper;
	/**
	 * Null until onCreate runs, so getDateFormat and the date helpers that use it must not be
	 * called earlier.
	 */
	public static SimpleDateFormat dateFormat;
	public static StartActivity startActivity = null;
	public static LoginActivity loginActivity = null;
	public static String selectedQuoteId = "";
	/**
	 * While true, both finish methods leave their activities open.
	 */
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
	    
	    com.littlefluffytoys.littlefluffylocationlibrary.LocationLibrary.showDebugOutput();
	    
	    com.littlefluffytoys.littlefluffylocationlibrary.LocationLibrary.initialiseLibrary(getBaseContext(), "com.bridatro.bririlia");
	    
	    
	    // Crittercism init.
	    com.crittercism.app.Crittercism.initialize(this.getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");
	    
	    ImageLoader loader = ImageLoader.getInstance();
	    
	    File rootCachePath = null;
	    // The external ImageCache folder is used only when storage is mounted and the folder
	    // exists or can be made; otherwise the app's private cache directory holds images.
	    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	    	
	    	rootCachePath = new File(Environment.getExternalStorageDirectory(), "ImageCache");
	    }
	    if(rootCachePath == null || (!rootCachePath.exists() && !rootCachePath.mkdirs())) {
	    	rootCachePath = this.getCacheDir();
	    }

	    // Three loader threads run below normal priority and take the newest request first; memory
	    // keeps one size per image through weak references, disk keeps files without a size limit
	    // under hash-code names, and by default images are cached in both and rotated per EXIF
	    // data.
	    loader.init(new ImageLoaderConfiguration.Builder(this.getApplicationContext()).threadPriority(Thread.NORM_PRIORITY - 2).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO)
	    .memoryCache(new WeakMemoryCache())
	    .diskCache(new UnlimitedDiskCache(rootCachePath))
	    .imageDecoder(new BaseImageDecoder(false))
	    .diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheOnDisk(true).resetViewBeforeLoading(true).considerExifParams(true).cacheInMemory(true).build())
	    .build());
	}
}
