/*
 * Starts MainActivity under Robolectric, hands its bridge's local server a request for the
 * localhost root, and checks that the returned page carries both the running message and the
 * bridge name.
 */
package win.waka.viewer;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void servesTheBundledPageWithTheBridge() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A dynamic proxy fakes the request: getUrl returns the root URL, and every other method
        // returns an empty HashMap, which covers the header lookup.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] { WebResourceRequest.class },
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("http://localhost/") : new HashMap<>());
        // Reads the whole response body and decodes it with the platform default charset.
        String page = new String(activity.getBridge().getLocalServer().shouldInterceptRequest(request).getData().readAllBytes());
        assertTrue(page.contains("Viewer is running."));
        assertTrue(page.contains("nativeBridge"));
    }
}
