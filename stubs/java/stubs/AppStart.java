package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.MainActivity;
import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Path;

/**
 * The app's host here: starts the stand-in server with its data file, launches MainActivity under
 * Robolectric against it, waits for the home tab, writes a picture of the screen and prints its
 * texts. Run with: mvn -q test -Dtest=AppStart [-Dshot=FILE] [-Dport=N] [-Ddata=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(Path.of(System.getProperty("data", "stubs/data.json")), Integer.getInteger("port", 0));
        pointAppAt(server);
        System.out.println("stand-in API server on " + server.baseUrl);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout items = (LinearLayout) activity.findViewById(R.id.item_list);
        long deadline = System.currentTimeMillis() + 15000;
        while (items.getChildCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the pictures arrive after the rows
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View decor = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        String shot = System.getProperty("shot", "target/home.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home tab: " + items.getChildCount() + " products; picture of the screen in " + shot);
        printTexts(decor);
        server.stop();
    }

    /** The setting that sends the app's requests to the server; before any request class loads. */
    public static void pointAppAt(ApiServer server) {
        AppUtils.apiBaseUrl = server.baseUrl + "/mobile/";
        AppUtils.webBaseUrl = server.baseUrl;
        AppUtils.apiHostUrl = server.baseUrl;
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
