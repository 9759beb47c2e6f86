// Stand-in for the B4A runtime's BA: written from its callers in this project, not from B4A's sources.
// It indexes a module's subs, raises events on them, parks and resumes Wait For, and hands activity
// results to the IOnActivityResult that asked for them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	/** Wait For: the ResumableSubs parked on an event, oldest first. */
	static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	/** Calls to a service that is not created yet, run once it has started. */
	static final HashMap<Class<?>, ArrayList<Runnable>> delayed = new HashMap<Class<?>, ArrayList<Runnable>>();

	public final Context context;
	public final BALayout vg;
	public final BA processBA;
	public final String packageName;
	public Activity activity;
	public final SharedProcessBA sharedProcessBA;
	private final HashMap<String, Method> htSubs;
	private static final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
	private static int lastRequestCode;
	/** The activity created or resumed last, in the whole process. */
	private static WeakReference<Activity> lastActivity = new WeakReference<Activity>(null);

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.packageName = packageName;
		applicationContext = context.getApplicationContext();
		if (context instanceof Activity)
			activity = (Activity) context;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		event = event.toLowerCase(cul);
		if (params == null)
			params = new Object[0];
		Waiter w = takeWaiter(this, event, sender, params);
		try {
			if (w != null) {
				w.rs.resume(this, params);
				return null;
			}
			Method m = htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissing)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(null, coerce(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Object[] coerce(Class<?>[] types, Object[] params) {
		Object[] res = new Object[types.length];
		for (int i = 0; i < types.length && i < params.length; i++) {
			Object p = params[i];
			Class<?> t = types[i];
			if (p instanceof Number && t.isPrimitive()) {
				Number n = (Number) p;
				if (t == int.class) p = n.intValue();
				else if (t == long.class) p = n.longValue();
				else if (t == float.class) p = n.floatValue();
				else if (t == double.class) p = n.doubleValue();
			}
			else if (p != null && AbsObjectWrapper.class.isAssignableFrom(t) && !t.isInstance(p)) {
				try {
					p = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) t.newInstance(), p);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
			res[i] = p;
		}
		return res;
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	static class Waiter {
		String event;
		BA ba;
		ResumableSub rs;
		Object sender;
	}

	/** Wait For: parks rs until event is raised, for that sender when one is given. */
	public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
		if (sender instanceof AbsObjectWrapper)
			sender = ((AbsObjectWrapper<?>) sender).getObject();
		Waiter w = new Waiter();
		w.event = event.toLowerCase(cul);
		w.ba = ba.processBA == null ? ba : ba.processBA;
		w.rs = rs;
		w.sender = sender;
		waiters.add(w);
	}

	/** The oldest waiter on event: for ba (any when null), whose sender is the event's sender or the first parameter. */
	static Waiter takeWaiter(BA ba, String event, Object sender, Object[] params) {
		BA owner = ba == null || ba.processBA == null ? ba : ba.processBA;
		for (int i = 0; i < waiters.size(); i++) {
			Waiter w = waiters.get(i);
			if (!w.event.equals(event) || (owner != null && w.ba != owner))
				continue;
			if (w.sender == null || w.sender == sender || (params.length > 0 && params[0] == w.sender)) {
				waiters.remove(i);
				return w;
			}
		}
		return null;
	}

	/** Returns a ResumableSub's value: raises complete(value) for it, posted, to the sub waiting for it. */
	public static void completeResumableSub(final ResumableSub rs, final Object value) {
		handler.post(new Runnable() {
			public void run() {
				Waiter w = takeWaiter(null, "complete", rs, new Object[] {value});
				if (w != null) {
					try {
						w.rs.resume(w.ba, new Object[] {value});
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		});
	}

	/** Runs the calls that waited for this service to start. */
	public static void runDelayedSubs(Class<?> service) {
		ArrayList<Runnable> list = delayed.remove(service);
		if (list != null)
			for (Runnable r : list)
				handler.post(r);
	}

	public static void delayUntilStarted(Class<?> service, Runnable r) {
		ArrayList<Runnable> list = delayed.get(service);
		if (list == null)
			delayed.put(service, list = new ArrayList<Runnable>());
		list.add(r);
	}

	/** Events are not held back while an activity is paused. */
	public void setActivityPaused(boolean value) {
	}

	/** No hooks are set; oncreate and onresume tell which activity is showing. */
	public boolean runHook(String hook, Object target, Object[] args) {
		if (target instanceof Activity && (hook.equals("oncreate") || hook.equals("onresume")))
			lastActivity = new WeakReference<Activity>((Activity) target);
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** The activity now showing in this process, or null. */
	public Activity currentActivity() {
		Activity a = lastActivity.get();
		return a == null ? activity : a;
	}

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		int code = ++lastRequestCode & 0xffff;
		results.put(code, callback);
		currentActivity().startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult callback = results.remove(requestCode);
		if (callback != null)
			callback.ResultArrived(resultCode, data);
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static String TypeToString(Object o, boolean isClass) {
		return "[" + o.getClass().getSimpleName() + "]";
	}

	/** A sub with Wait For: the generated code keeps its place in state and resumes from there. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}
}
