/*
 * Serves solid-colour PNGs from a local HTTP server, points the grid's URLs at them, and then
 * checks the grid's layout, the colours drawn in its cells, tap-versus-drag handling and the
 * detail screen. Each test starts with a running server and an activity built by setup.
 */
package com.Zalsazo.free.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * The grid and the detail, with IMGS pointed at solid images that this test serves on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /** The colour of the image at each URL; 0: that URL does not load. */
    private static final int[] COLORS = {Color.RED, Color.GREEN, 0, Color.BLUE};

    private HttpServer server;
    private ListImagenesActivity grid;
    private RecyclerView list;

    @Before
    public void openTheGrid() throws IOException {
        // Port 0 lets the system choose a free port, which is read back when the URLs are built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The path holds the image index, so "/2" maps to COLORS[2], which is 0 and makes
                // the server answer 404.
                int color = COLORS[Integer.parseInt(exchange.getRequestURI().getPath().substring(1))];
                if (color == 0) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    // An 8 by 8 image has 64 pixels, all filled with the same colour.
                    int[] pixels = new int[64];
                    Arrays.fill(pixels, color);
                    BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
                    image.setRGB(0, 0, 8, 8, pixels, 0, 8);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    // The length is known before any bytes are written, so it is sent as the
                    // Content-Length.
                    exchange.sendResponseHeaders(200, png.size());
                    exchange.getResponseBody().write(png.toByteArray());
                }
                exchange.close();
            }
        });
        server.start();
        // IMGS must be set before the activity is built, so that the grid is created with these
        // URLs.
        ListImagenesActivity.IMGS = new String[COLORS.length];
        for (int i = 0; i < COLORS.length; i++) {
            ListImagenesActivity.IMGS[i] = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + i;
        }
        grid = Robolectric.buildActivity(ListImagenesActivity.class).setup().get();
        list = grid.findViewById(R.id.list);
    }

    @After
    public void stopServing() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void eachCellShowsTheImageOfItsUrlTwoToARow() throws Exception {
        ImageView[] cells = new ImageView[COLORS.length];
        for (int i = 0; i < COLORS.length; i++) {
            cells[i] = (ImageView) list.getChildAt(i);
            // Each child's index must match its adapter position, so that cells[i] really shows
            // URL i.
            assertEquals(i, list.getChildAdapterPosition(cells[i]));
        }
        assertEquals(COLORS.length, list.getChildCount());
        // Cells 0 and 1 share a top edge, and cell 2 begins where cell 1 ends, which means two
        // cells per row.
        assertEquals(cells[0].getTop(), cells[1].getTop());
        assertEquals(cells[1].getBottom(), cells[2].getTop());

        // Cell 2 is left out because its 404 never gives it a drawable.
        waitUntilShown(cells[0], cells[1], cells[3]);

        assertEquals(Color.RED, colorOf(cells[0]));
        assertEquals(Color.GREEN, colorOf(cells[1]));
        assertNull(cells[2].getDrawable());
        assertEquals(Color.BLUE, colorOf(cells[3]));
    }

    @Test
    public void aTapOnACellShowsItsImageInTheDetail() throws Exception {
        // Index 1 is the green image.
        View cell = list.getChildAt(1);
        touch(MotionEvent.ACTION_DOWN, cell, 0);
        // A DOWN followed by an UP at the same point is a single tap.
        touch(MotionEvent.ACTION_UP, cell, 0);

        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("pos", -1));
        // Sending the intent through a Parcel checks that the ImageModel list survives parcelling,
        // as it must when a real activity starts.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        ImageView image = detail.findViewById(R.id.detail_image);
        waitUntilShown(image);
        assertEquals(Color.GREEN, colorOf(image));
    }

    @Test
    public void aDragIsNoTap() {
        View cell = list.getChildAt(1);
        touch(MotionEvent.ACTION_DOWN, cell, 0);
        // Moving 100 pixels exceeds the touch slop, so the detector reports no tap.
        touch(MotionEvent.ACTION_MOVE, cell, 100);
        touch(MotionEvent.ACTION_UP, cell, 100);

        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    private void touch(int action, View cell, int dy) {
        // The point is the cell's centre in the list's coordinates, shifted down by dy.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                cell.getX() + cell.getWidth() / 2, cell.getY() + cell.getHeight() / 2 + dy, 0));
    }

    /** Lets Glide's threads download and decode, and the main looper hand the images to the views. */
    private static void waitUntilShown(ImageView... views) throws InterruptedException {
        // The loop runs at most 100 rounds of about 100 ms and returns silently if the images
        // never appear, which leaves the failure to the colour assertions.
        for (int tries = 0; tries < 100; tries++) {
            Thread.sleep(50);
            // Runs the main-looper tasks in which Glide delivers decoded images to the views.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean shown = true;
            for (ImageView view : views) {
                shown &= view.getDrawable() != null;
            }
            if (shown) {
                return;
            }
        }
    }

    private static int colorOf(ImageView view) {
        // Draws the view into a bitmap and samples its centre, which matches the served colour
        // whatever the scaling, because the images are solid.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
