package app.cleaner.lorlebex;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import session.CleanSession;

/**
 * Runnable whose work is selected by kind; target is cast to the type that kind expects.
 */
public final class BackgroundJobRunnable implements Runnable {

	public final Object target;
	public final int kind;

	public BackgroundJobRunnable(Object input, int kind) {
		this.kind = kind;
        this.target = input;
	}


	@Override
	public final void run() {
        switch (kind) {
			case 0:
				// Checks that the host answers, falling back to the international host
				boolean networkAvailable = true;
                LorlebexCloudClient lorlebexCloudClient = ((LorlebexCloudClient) target);
				if (lorlebexCloudClient.context != null) {
					ConnectivityManager connectivityManager = (ConnectivityManager) lorlebexCloudClient.context.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
					if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
						networkAvailable = false;
					}
				} else {
					networkAvailable = false;
				}
				if (networkAvailable) {
					Context context = lorlebexCloudClient.context;
					boolean reachable = false;
					try {
						CloudHttpClient httpClient = new CloudHttpClient(context, 0);
						reachable = httpClient.checkUrl(lorlebexCloudClient.hostUrl + "sdk/info/3.0.4.20231010");
						// This compares references, not contents. A hostUrl taken from hostUrls is
						// the HOST object itself, so the retry is skipped.
						if (!reachable && lorlebexCloudClient.hostUrl != LorlebexCloudClient.HOST) {
							lorlebexCloudClient.hostUrl = LorlebexCloudClient.HOST;
							reachable = httpClient.checkUrl(lorlebexCloudClient.hostUrl + "sdk/info/3.0.4.20231010");
						}
						// The chosen host, possibly the fallback, is cached per region and
						// committed to preferences even when it did not answer.
						LorlebexCloudClient.hostUrls.put(lorlebexCloudClient.region, lorlebexCloudClient.hostUrl);
						String str = lorlebexCloudClient.hostUrl;
						SharedPreferences.Editor edit = context.getSharedPreferences("lorlebex_clean_cache_sdk_shared_pref", 0).edit();
						edit.putString("host_url", str);
						edit.commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// An unreachable host is reported as 403, which dispatchResponseCode turns
					// into message 2 with reason 8.
					if (reachable) {
						LorlebexCloudClient.dispatchResponseCode(lorlebexCloudClient, 200);
						return;
					} else {
						LorlebexCloudClient.dispatchResponseCode(lorlebexCloudClient, 403);
						return;
					}
				}
				// Without a usable network the check is skipped, and success (200) is still
				// reported.
				LorlebexCloudClient.dispatchResponseCode(lorlebexCloudClient, 200);
                return;

			case 7:
				try {
                    ((Runnable) target).run();
                } catch (Exception e) {
                    // Only Exception is caught and logged; an Error still propagates to the
                    // running thread.
                    com.google.android.datatransport.runtime.logging.Logging.e("Executor", "Background execution failure.", e);
                }
                return;

			case 11:
				((ThreadLocal) ((CleanSession) target).threadFlag).set(Boolean.TRUE);
                return;
			default:
				// The other kinds of this merged class ran other libraries' code (a proxy server, a
				// Pangle task, Facebook's MediaView, Material's bottom sheet and text field, Firebase
				// Auth, Remote Config's fetch) through classes and obfuscated members that no
				// artifact holds; nothing in the app starts them.
				return;
		}
	}
}
