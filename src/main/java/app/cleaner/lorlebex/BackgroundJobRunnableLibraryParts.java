/*
 * Performs one of several unrelated background jobs on a stored target, chosen by an integer kind
 * fixed at construction. run switches on kind and casts the target to the type that branch
 * expects. Kinds 1 to 6 and 8 to 10 have their own branch, and every other value, 0 and 7
 * included, falls to the default config-fetch branch. Kind 5 brings up a local proxy server,
 * checks it with a self-ping and then holds the thread in an accept loop while the server's state
 * stays at 1.
 */
package app.cleaner.lorlebex;

import android.util.Log;
import android.view.View;
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController$$ExternalSyntheticThrowCCEIfNotNull0;
import androidx.customview.widget.ViewDragHelper;
import config.ConfigFetchScheduler;
import config.FetchMetadata;
import com.bumptech.glide.s_2;
import com.bytedance.sdk.component.Kg.iR;
import com.bytedance.sdk.component.Kg.ldr;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import proxy.CacheManager;
import proxy.LocalProxySelector;
import proxy.PingCallable;
import proxy.ProxyConfig;
import proxy.ProxyServer;
import sheet.SettlingTracker;
import task.RunnableTask;

/**
 * The kinds of BackgroundJobRunnable that belong to other libraries (Facebook, Pangle, proxies, obfuscated
 * Material and Firebase internals): nothing in the app starts them, and the classes they need are
 * in no package, so they were moved here, out of the build.
 */
final class BackgroundJobRunnableLibraryParts implements Runnable {

	final Object target;
	final int kind;

	BackgroundJobRunnableLibraryParts(Object input, int kind) {
		this.kind = kind;
		this.target = input;
	}

	@Override
	public final void run() {
		// Declared outside the switch because the proxy branch reuses it, first for the ping
		// connection and then for each socket of the accept loop.
		Socket socket2 = null;
		switch (kind) {
			case 1:
                ((s_2) target).v.k((s_2) target);
				return;

			case 2:
                // Takes items from the queue one by one and processes them
                queue.BufferQueue fileBufferQueue = (queue.BufferQueue) target;
                fileBufferQueue.getClass();
                // Neither loop ends on its own. An InterruptedException sets the interrupt flag
                // again, and the outer loop goes back to taking items, so only a RuntimeException
                // or Error from remove or process leaves this branch.
                while (true) {
                    try {
                        while (true) {
                            queue.BufferItem content = (queue.BufferItem) fileBufferQueue.items.remove();
                            fileBufferQueue.process(content);
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }

			case 3:
                CacheManager cacheManager = (CacheManager) target;
                // Does no work beyond dereferencing the target, so a null target throws
                // NullPointerException.
                cacheManager.getClass();
				return;

			case 4:
				// Hands this same runnable, wrapped in a RunnableTask, to ldr.IL instead of doing
				// work here.
				ldr.IL(new RunnableTask(this));
				return;

			case 5:
				try {
					ProxyServer server = (ProxyServer) target;
                    ((ProxyServer) target).getClass();
					InetAddress inetAddress = InetAddress.getByName(ProxyServer.getHost());
                    // Port 0 lets the system pick any free port, with a backlog of 50, on the
                    // address ProxyServer.getHost resolves to. If binding fails, the server is
                    // shut down.
                    server.serverSocket = new ServerSocket(0, 50, inetAddress);
				} catch (IOException e2) {
					if (ProxyConfig.debug) {
						Log.e("ProxyServer", "create ServerSocket error!  " + Log.getStackTraceString(e2));
					}
					Log.getStackTraceString(e2);
                    ((ProxyServer) target).shutdown();
					return;
				}
                ((ProxyServer) target).port = ((ProxyServer) target).serverSocket.getLocalPort();
				if (((ProxyServer) target).port == -1) {
                    ((ProxyServer) target).shutdown();
					return;
				}
				ProxyServer proxyServer = ((ProxyServer) target);
                ((ProxyServer) target).getClass();
				String host = ProxyServer.getHost();
				int i = ((ProxyServer) target).port;
				// Replaces the process-wide default ProxySelector, so from here on anything that
				// asks ProxySelector.getDefault is routed to this host and port. This happens
				// before the ping below confirms that the server answers.
				ProxySelector.setDefault(new LocalProxySelector(host, i));
				proxyServer.getClass();
				String access = ProxyServer.getHost();
				int i2 = proxyServer.port;
				PingCallable ping = new PingCallable(access, i2);
				FutureTask pingTask = new iR<>(ping, 5, 1);
				ldr.bX().submit(pingTask);
				try {
					// Takes the first incoming connection, waits at most 2000 ms for one line and
					// answers OK only if the line is exactly Ping. The finally block closes the
					// socket in every case.
					Socket accept = proxyServer.serverSocket.accept();
					socket2 = accept;
					accept.setSoTimeout(2000);
					String readLine = new BufferedReader(new InputStreamReader(socket2.getInputStream())).readLine();
					if ("Ping".equals(readLine)) {
						OutputStream outputStream = socket2.getOutputStream();
						outputStream.write("OK\n".getBytes(io.IoUtils.charset));
						outputStream.flush();
					}
				} catch (IOException e3) {
					Log.getStackTraceString(e3);
				} finally {
                    io.IoUtils.closeQuietly(socket2);
				}
				try {
					// Blocks until the submitted ping task finishes. A false result or any
					// exception shuts the server down.
					boolean booleanValue = (Boolean) pingTask.get();
					if (booleanValue) {
						if (ProxyConfig.debug) {
						}
					} else {
						Log.e("ProxyServer", "Ping error");
                        proxyServer.shutdown();
						return;
					}
				} catch (Throwable e4) {
					Log.getStackTraceString(e4);
                    proxyServer.shutdown();
					return;
				}
				// Only a run that moves state from 0 to 1 enters the accept loop. If state was
				// already something else, the branch returns without shutting down.
				if (((ProxyServer) target).state.compareAndSet(0, 1)) {
					AtomicInteger atomicInteger = ((ProxyServer) target).state;
					try {
                        int wrong_count = 0;
						while (((ProxyServer) target).state.get() == 1) {
							try {
                                socket2 = ((ProxyServer) target).serverSocket.accept();
							}  catch (IOException e8) {
								Log.getStackTraceString(e8);
								int i3 = wrong_count + 1;
								// wrong_count is never reset after a successful accept. Failures
								// 1, 2 and 3 continue the loop, and the fourth in total gives 4 >
								// 3 and breaks. Each accepted socket is closed straight away
								// without being read.
								if (i3 > 3) {
									break;
								} else {
                                     wrong_count = i3;
									continue; // Continue onto the next loop iteration
								}
							}
                            ((ProxyServer) target).getClass();
                            io.IoUtils.closeQuietly(socket2);
						}
					} catch (Throwable e5) {
						Log.e("ProxyServer", "proxy server crashed!  " + Log.getStackTraceString(e5));
					}
					if (ProxyConfig.debug) {
					}
                    ((ProxyServer) target).shutdown();
					return;
				}
                return;
			case 6:
                MediaView mediaView = (MediaView) target;
				mediaView.removeAllViews();
				mediaView.mAdComponentViewApi = null;
				// The order matters: the old children and component API are dropped, a new media
				// API is built from the constructor params' context and attached, and only then is
				// it initialized with those params and this view.
				mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
				mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
				mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
				return;


			case 8:
                SettlingTracker tracker = (SettlingTracker) target;
                // Cleared before anything else, so the flag already reads false when
                // continueSettlingToState runs below.
                tracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                ViewDragHelper viewDragHelper = bottomSheetBehavior.M;
				// continueSettling(true) returns true while the drag helper's settle is still
				// moving, and then the tracker continues toward targetState. Otherwise, if field L
				// equals 2, behavior.l receives targetState; in any other case nothing happens.
				if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    tracker.continueSettlingToState(tracker.targetState);
					return;
				} else if (((BottomSheetBehavior) tracker.behavior).L == 2) {
					bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                    bottomSheetBehavior.l(tracker.targetState);
					return;
				} else {
					return;
				}

			case 9:
				View view = ((TextInputLayout) target).v.z;
				view.performClick();
				// Makes the view's state drawables show their end state at once instead of
				// animating from the click.
				view.jumpDrawablesToCurrentState();
				return;

			case 10:
				// If d is empty, the branch returns. If d has any element, m is called on the
				// first one, and throw null then raises NullPointerException.
				Iterator iterator = ((FirebaseAuth) target).d.iterator();
                if (iterator.hasNext()) {
                    CredentialProviderGetSignInIntentController$$ExternalSyntheticThrowCCEIfNotNull0.m(iterator.next());
                    throw null;
                }
                return;

			default:
                ConfigFetchScheduler scheduler = ((ConfigFetchScheduler) target);
				if (!scheduler.canFetch()) {
					return;
				}
				FetchMetadata metadata = scheduler.metadataStore.getMetadata();
				// Example: with the clock at 1000 ms and backoffUntil at 5000 ms, before is true,
				// so retryLater runs and no task starts.
				if (new Date(scheduler.clock.currentTimeMillis()).before(metadata.backoffUntil)) {
                    scheduler.retryLater();
					return;
				}
				installations.InstallationProvider provider = (installations.InstallationProvider) scheduler.installationProvider;
				Task primaryTask = provider.loadPrimaryTask();
				Task secondaryTask = provider.loadSecondaryTask();
                // whenAllComplete finishes once both installation tasks end, whether they succeed
                // or fail. The continuation on the scheduler's executor therefore runs even if one
                // of them failed.
                Task whenAll = Tasks.whenAllComplete(primaryTask, secondaryTask);
				androidx.transition.a continuation = new androidx.transition.a(scheduler, primaryTask, 7, secondaryTask);
				ScheduledExecutorService scheduledExecutorService = scheduler.executor;
				Task continueWithTask = whenAll.continueWithTask(scheduledExecutorService, continuation);
				Tasks.whenAllComplete(continueWithTask).continueWith(scheduledExecutorService, new androidx.privacysandbox.ads.adservices.java.internal.a(scheduler, continueWithTask, 8));
		}
	}
}
