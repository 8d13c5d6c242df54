// A plain stand-in for DSBridge's DWebView: a WebView whose pages reach the objects given to
// addJavascriptObject through window._dsbridge.call("namespace.method", arg); the method must be
// a @JavascriptInterface method of that object taking no or one argument.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** A null namespace lets pages call the object's methods by their bare names. */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String method, String arg) {
            int dot = method.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            if (target == null) {
                return null;
            }
            for (Method m : target.getClass().getMethods()) {
                int params = m.getParameterTypes().length;
                if (m.getName().equals(name) && params <= 1 && m.isAnnotationPresent(JavascriptInterface.class)) {
                    try {
                        Object result = params == 0 ? m.invoke(target) : m.invoke(target, arg);
                        return result == null ? null : String.valueOf(result);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(method, e);
                    }
                }
            }
            return null;
        }
    }
}
