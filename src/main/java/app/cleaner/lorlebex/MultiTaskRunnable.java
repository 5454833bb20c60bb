/*
 * Runs one of two jobs chosen by kind. Kind 0 builds a clean request through a
 * LorlebexCloudClient, posts it to the client's host and reports the outcome to that client as
 * message 3 or 4. Kind 1 runs a wrapped Runnable at background priority. Every constructor stores
 * kind, but the two forms taking two objects differ in which object becomes owner.
 */
package app.cleaner.lorlebex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose work is selected by {@code kind}.
 */
public final class MultiTaskRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final  Object owner;

    /**
     * Stores owner and argument in the order given.
     */
    public MultiTaskRunnable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
    /**
     * Unlike the three-argument form, the first object becomes argument and the second becomes
     * owner; flag2 is not stored.
     */
    public MultiTaskRunnable(Object obj, Object obj2, int flag, int flag2) {
        kind =  flag;
        argument =  obj;
        owner =  obj2;
    }
    /**
     * Kind 0 with no package list, so the request carries an empty pks array.
     */
    public MultiTaskRunnable(LorlebexCloudClient owner) {
        kind =  0;
        this.owner =  owner;
        argument =  null;
    }
        @Override
        public final void run() {
            switch (kind) {
                case 0:
                    LorlebexCloudClient client = (LorlebexCloudClient) owner;
                    // Without a context or an available active network, nothing is sent and the
                    // client still gets success, message 3 with an empty string.
                    if (client.context != null) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) client.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                            Context context2 = client.context;
                            ArrayList argument2 = (ArrayList) argument;
                            try {
                                JSONObject json = new JSONObject();
                                client.addPackageInfo(json);
                                JSONArray packagesArray = new JSONArray();
                                // A null or empty list leaves pks empty; any entry makes this
                                // block throw, and the generic catch below turns that into message
                                // 4 with 0.
                                if (argument2 != null) {
                                    Iterator iterator = argument2.iterator();
                                    if (iterator.hasNext()) {
                                        // R8 left of the entries' type only a cast that fails on
                                        // any entry (a synthetic helper no artifact holds); the
                                        // same throw is written out here.
                                        if (iterator.next() != null) {
                                            throw new ClassCastException();
                                        }
                                        throw null;
                                    }
                                }
                                json.put("pks", packagesArray);
                                json.getString("pks");
                                client.addDeviceInfo(json);
                                String string = context2.getSharedPreferences("lorlebex_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE).getString("sdk_info_api_version", "3");
                                client.addExtraInfo();
                                json.toString();
                                // The returned HTTP status goes through dispatchStatusCode, so 504
                                // becomes message 4 with 7.
                                int b = new CloudHttpClient(client.context, 0).post(client.hostUrl + "v" + string + "/clean", json.toString());
                                client.dispatchStatusCode(b);
                                return;
                            } catch (JSONException e) {
                                e.getMessage();
                                // JSON building failures report code 4, I/O failures below report
                                // 5 and anything else 0, all as message 4.
                                client.sendMessage(4, 4);
                                return;
                            } catch (IOException e) {
                                e.getMessage();
                                client.sendMessage(4, 5);
                                return;
                            } catch (Exception e) {
                                e.getMessage();
                                client.sendMessage(4, 0);
                                return;
                            }
                        }
                    }
                    client.sendMessage(3, "");
                    return;
                case 1:
                    // 10 is Process.THREAD_PRIORITY_BACKGROUND; it applies to the current thread
                    // and stays set after the wrapped runnable returns.
                    android.os.Process.setThreadPriority(10);
                    ((Runnable) argument).run();
                    return;
                default:
                    // The other kinds of this merged class ran other libraries' code (Glide's
                    // executor, a telemetry store, a media player, Guava futures, Firebase Auth, the
                    // Unity SCAR adapter, result holders) through classes and obfuscated members
                    // that no artifact holds; nothing in the app starts them.
                    return;
            }
        }

}
