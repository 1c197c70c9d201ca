// Stand-in for androidx PreferenceScreen / PreferenceCategory (one class) and the preference XML inflater.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.preferenceCategoryStyle);
        setSelectable(false);
    }

    public void addPreference(Preference preference) {
        children.add(preference);
        preference.attach(mPreferenceManager);
    }

    /** The preference with this key among the descendants, or null. */
    public Preference find(String key) {
        for (Preference child : children) {
            if (key.equals(child.mKey)) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).find(key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Builds the hierarchy of a preference XML. Element names without a dot are androidx.preference
     * classes (PreferenceScreen and PreferenceCategory are this class); others are full class names
     * with a (Context, AttributeSet) constructor. Each preference takes its stored or default value.
     */
    public static PreferenceGroup inflate(Context context, int xmlRes, PreferenceManager manager) {
        PreferenceGroup root = null;
        Deque<Preference> open = new ArrayDeque<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG) {
                    open.pop();
                } else if (type == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (name.equals("PreferenceScreen") || name.equals("PreferenceCategory")) name = "PreferenceGroup";
                    if (name.indexOf('.') < 0) name = "androidx.preference." + name;
                    Preference preference = (Preference) context.getClassLoader().loadClass(name)
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    if (root == null) {
                        root = (PreferenceGroup) preference;
                        root.attach(manager);
                    } else {
                        ((PreferenceGroup) open.peek()).addPreference(preference);
                    }
                    open.push(preference);
                }
            }
        } catch (Exception e) {
            throw new InflateException("Cannot inflate preference XML " + xmlRes, e);
        }
        return root;
    }
}
