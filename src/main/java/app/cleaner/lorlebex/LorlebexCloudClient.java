/*
 * Holds one client's context, region and chosen host, fills request JSON with host-app and device
 * fields, and turns HTTP status codes into messages for a handler on the main looper. The worker
 * runnables in this package call addPackageInfo, addDeviceInfo and addExtraInfo to build the clean
 * request, then call dispatchStatusCode with the POST's status. The host check calls
 * dispatchResponseCode instead. The static hostUrls map and hostAppName are shared by every
 * instance, so one region's host choice and the latest constructor's app name affect all clients.
 */
package app.cleaner.lorlebex;

import handler.AdRequestHandler;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Looper;
import android.os.Message;

import request.CleanRequest;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import region.Region;

public final class LorlebexCloudClient {
	/**
	 * Bound to the main looper, so messages sent from worker threads are handled on the UI thread;
	 * it is given this client when created.
	 */
	public final SessionLifecycleHandler messageHandler = new SessionLifecycleHandler(this, Looper.getMainLooper());

	/**
	 * Maps each Region to its base URL; both regions shown start at HOST, and the host check
	 * writes its final choice back for its region.
	 */
	public final static HashMap hostUrls;
	/**
	 * The vendor's host is https://sla-intl.lorlebex.com/. The system property lorlebex.host
	 * points the client at a server on this machine instead; unset, it is http://127.0.0.1/, so
	 * no run or test reaches outside.
	 */
	public static final String HOST = System.getProperty("lorlebex.host", "http://127.0.0.1/");
	/**
	 * Read from hostUrls at construction, so it is null for a region with no entry; the host check
	 * may reassign it.
	 */
	public String hostUrl;
	/**
	 * Static, so each constructor overwrites it with its context's simple class name, and
	 * addPackageInfo sends the latest one as ha.
	 */
	public static String hostAppName;
	public final Context context;
	public final Region region;
	public CleanRequest callback;
	public AdRequestHandler sink;

	static {
		HashMap hashMap = new HashMap();
		hostUrls = hashMap;
		hashMap.put(Region.INTL, HOST);
		hashMap.put(Region.CHN, HOST);
	}

	/**
	 * Builds a fresh Message per call; what names the outcome and obj carries its detail, an empty
	 * string on success or an Integer code on failure.
	 */
	public final void sendMessage(int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		messageHandler.sendMessage(message);
	}

	/**
	 * Maps the host check's status to what 1 on success, or to what 2 with a code: 401 and 406
	 * give 2, 403 gives 8, 504 gives 7, and any other status gives 0, so 404 sends what 2 with 0.
	 */
	public static void dispatchResponseCode(LorlebexCloudClient lorlebexCloudClient, int i) {
		if (i == 200) {
			lorlebexCloudClient.sendMessage(1, "");
		} else if (i == 401) {
			lorlebexCloudClient.sendMessage(2, 2);
		} else if (i != 403) {
			if (i == 406) {
				lorlebexCloudClient.sendMessage(2, 2);
			} else if (i != 504) {
				lorlebexCloudClient.sendMessage(2, 0);
			} else {
				lorlebexCloudClient.sendMessage(2, 7);
			}
		} else {
			lorlebexCloudClient.sendMessage(2, 8);
		}
	}

	/**
	 * Uses the same code table as dispatchResponseCode, but with what 3 for success and what 4 for
	 * failure, the pair MultiTaskRunnable also uses for its own errors.
	 */
	public final void dispatchStatusCode(int i) {
		if (i == 200) {
			sendMessage(3, "");
		} else if (i == 401) {
			sendMessage(4, 2);
		} else if (i != 403) {
			if (i == 406) {
				sendMessage(4, 2);
			} else if (i != 504) {
				sendMessage(4, 0);
			} else {
				sendMessage(4, 7);
			}
		} else {
			sendMessage(4, 8);
		}
	}

	public LorlebexCloudClient(final Context context2, final Region region2) {
		context = context2;
		context2.getPackageName();
		region = region2;
		hostUrl = (String) hostUrls.get(region2);
		hostAppName = context2.getClass().getSimpleName();
	}

	/**
	 * Puts a nested info object with lc, mod, os and pat, each only when its value is non-null; a
	 * JSONException inside stops adding keys but keeps those already put, while failure to attach
	 * info is rethrown unchecked.
	 */
	public final void addDeviceInfo(JSONObject json) {
		try {
			JSONObject info = new JSONObject();
			Context context2 = context;
			try {
				if (context2 != null) {
					Objects.toString(context2.getResources().getConfiguration().locale);
					Locale locale = context2.getResources().getConfiguration().locale;
					if (locale != null) {
						// Lower-cased locale text, so en_US becomes en_us; a null locale falls
						// back to the US one, and a null context leaves lc out.
						info.put("lc", locale.toString().toLowerCase());
					} else {
						info.put("lc", Locale.US.toString().toLowerCase());
					}
				}
				String str = Build.MODEL;
				if (str != null) {
					info.put("mod", str);
				}
				String str2 = Build.VERSION.RELEASE;
				if (str2 != null) {
					info.put("os", str2);
				}
				String str3 = Build.VERSION.SECURITY_PATCH;
				if (str3 != null) {
					info.put("pat", str3);
				}
				if (com.bumptech.glide.f.g() != null) {
					info.put("di", com.bumptech.glide.f.g());
				}
			} catch (JSONException unused) {
			}
			json.put("info", info);
			json.getString("info");
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Returns at once when extra_info_field is missing or blank; otherwise splits it on commas,
	 * and once extra_info_sent is true picks out only the longitude and latitude names.
	 */
	public final void addExtraInfo() {
		Context context2 = context;
		String string = context2.getSharedPreferences("lorlebex_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE).getString("extra_info_field", "");
		if (string != null && !string.trim().equals("")) {
			String[] split = string.split(",");
			ArrayList arrayList = new ArrayList();
			boolean extraInfoSent = context2.getSharedPreferences("lorlebex_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE).getBoolean("extra_info_sent", false);
			if (extraInfoSent) {
				for (String str : split) {
					if (str.equals("longitude") || str.equals("latitude")) {
						arrayList.add(str);
					}
				}
			} else {
				Arrays.asList(split);
			}
		}
	}

	/**
	 * Adds sv, hpn and ha, plus hcs1, hvn and hvc when they can be read; a lookup that throws only
	 * drops its key, while a JSON failure is rethrown unchecked.
	 */
	public final void addPackageInfo(JSONObject json) {
		String str;
		String str2 = null;
		Integer versionCode = null;
		try {
			json.put("sv", "3.0.4.20231010");
			json.getString("sv");
			Context context2 = context;
			json.put("hpn", context2.getPackageName());
			json.getString("hpn");
			try {
				CertificateFactory instance = CertificateFactory.getInstance("X509");
				// Flag 64 is PackageManager.GET_SIGNATURES; only the first signature is hashed,
				// and an empty array leaves hcs1 out.
				Signature[] signatureArr = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 64).signatures;
				if (signatureArr.length > 0) {
					X509Certificate x509Certificate = (X509Certificate) instance.generateCertificate(new ByteArrayInputStream(signatureArr[0].toByteArray()));
					MessageDigest instance2 = MessageDigest.getInstance("SHA1");
					instance2.update(x509Certificate.getEncoded());
					byte[] digest = instance2.digest();
					// Pads to two hex digits per byte: a SHA-1 digest has 20 bytes, giving the
					// format %040X, so a digest starting 0x0A keeps the leading 0 that BigInteger
					// alone would drop.
					str = String.format("%0" + (digest.length << 1) + "X", new Object[]{new BigInteger(1, digest)});
				} else {
					str = null;
				}
			} catch (Exception unused) {
				str = null;
			}
			if (str != null) {
				json.put("hcs1", str);
				json.getString("hcs1");
			}
			json.put("ha", hostAppName);
			json.getString("ha");
			try {
				str2 = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
			} catch (Exception unused2) {
			}
			if (str2 != null) {
				json.put("hvn", str2);
				json.getString("hvn");
			}
			try {
				versionCode = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionCode;
			} catch (Exception unused3) {
			}
			if (versionCode != null) {
				// Sent as a string, so version code 42 becomes "42".
				json.put("hvc", versionCode.toString());
				json.getString("hvc");
			}
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics erase the cast, so the checked exception passes up unchanged; callers write
		// throw sneakyThrow(e) so the compiler sees that path end.
		throw (T) thrown;
	}
}
