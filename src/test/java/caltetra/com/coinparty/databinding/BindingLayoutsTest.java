package caltetra.com.coinparty.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.InflateException;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Every binding class of the app inflates its layout: each view it binds is there, of its type, under its root. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        File dir = new File(WeightLoadingBinding.class.getResource("WeightLoadingBinding.class").toURI()).getParentFile();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("caltetra.com.coinparty.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(name, binding.getRoot());
                count++;
            } catch (InvocationTargetException e) {
                // Only a view that casts its context to its own screen (a room's layouts) may fail
                // here, and that screen's test covers it; any other failure is a fault here.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                if (!(e.getCause() instanceof InflateException) || !(cause instanceof ClassCastException)
                        || !cause.getMessage().contains("android.app.Activity cannot be cast")) {
                    throw new AssertionError(name, e.getCause());
                }
            }
        }
        assertTrue(count > 0);
    }
}
