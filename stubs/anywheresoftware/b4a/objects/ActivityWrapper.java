// Stand-in for the B4A runtime's ActivityWrapper, written from its callers here. LoadLayout inflates
// res/layout/<name>.xml into the activity: each view with an id becomes the activity's field
// _<name>, its events are wired by that name, custom views (a BALayout whose tag names a class) are
// created, and then designerscripts.LS_<name> lays the views out.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void Finish() {
		ba.activity.finish();
	}

	public BA.IterableList GetAllViewsRecursive() {
		List l = new List();
		l.Initialize();
		addAll(getObject(), l);
		return l;
	}

	private static void addAll(ViewGroup g, List l) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			l.Add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, l);
		}
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		BALayout parent = getObject();
		Activity act = ba.activity;
		int first = parent.getChildCount();
		// This stub inflates an Android XML layout resource, whereas B4A loads the designer's .bal
		// file from the app's assets.
		LayoutInflater.from(act).inflate(act.getResources().getIdentifier(layout, "layout", ba.packageName), parent, true);
		HashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new HashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		LayoutValues lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba);
		Class.forName(ba.packageName + ".designerscripts.LS_" + layout)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, lv, new HashMap<Object, Object>(), views, parent.getWidth(), parent.getHeight(), lv.Scale);
	}

	private void bind(View v, BA ba, HashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			ConcreteViewWrapper vw = new ConcreteViewWrapper();
			vw.setObject(v);
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(vw));
			Field f = field(ba.activity.getClass(), "_" + name);
			if (v.getTag() instanceof String && v instanceof BALayout) {
				Class<?> cls = Class.forName(ba.packageName + "." + v.getTag());
				Object custom = f == null || f.get(ba.activity) == null ? cls.newInstance() : f.get(ba.activity);
				if (f != null)
					f.set(ba.activity, custom);
				cls.getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, ba.activity, name);
				// Here the label is a new blank TextView and the props map stays empty, whereas
				// B4A fills them with the text, font and custom properties set in the designer.
				LabelWrapper label = new LabelWrapper();
				label.setObject(new TextView(v.getContext()));
				anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
				props.Initialize();
				cls.getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class).invoke(custom, v, label, props);
				return;
			}
			if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
				AbsObjectWrapper<?> w = (AbsObjectWrapper<?>) f.get(ba.activity);
				if (w == null)
					f.set(ba.activity, w = (AbsObjectWrapper<?>) f.getType().newInstance());
				w.setObject(v);
			}
			wire(v, ba, name);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(g.getChildAt(i), ba, views);
		}
	}

	private static Field field(Class<?> cls, String name) {
		try {
			return cls.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	/** Events by the view's name: click; a panel's touch; a web view's overrideurl and pagefinished; a list's itemclick. */
	private static void wire(final View v, final BA ba, final String name) {
		// Only these events are wired. Other events that B4A views raise, such as LongClick, never
		// fire in this stub.
		if (v instanceof WebView) {
			((WebView) v).setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					Object r = ba.raiseEvent(v, name + "_overrideurl", url);
					return r != null && (Boolean) r;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					ba.raiseEvent(v, name + "_pagefinished", url);
				}
			});
		} else if (v instanceof AdapterView) {
			((AdapterView<?>) v).setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(v, name + "_itemclick", position, parent.getItemAtPosition(position));
				}
			});
		} else if (v instanceof BALayout) {
			if (ba.subExists(name + "_touch"))
				v.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View view, MotionEvent e) {
						ba.raiseEvent(v, name + "_touch", e.getAction(), e.getX(), e.getY());
						return true;
					}
				});
		} else if (ba.subExists(name + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(v, name + "_click");
				}
			});
	}
}
