/*
 * Covers the payment flow for student 0's unpaid order, opened from the pay button of its row on
 * my courses. The pay screen is checked against the server's pay settings, and each payment option
 * leads to PayCodeActivity, whose QR image is decoded and whose target page is fetched. The last
 * test watches the QR screen poll the order status until markOrderPaid flips it, and then show the
 * success layout.
 */
package com.xh.student.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.xh.student.R;
import com.xh.student.mycourse.ui.impl.CoursePayActivity;
import com.xh.student.mycourse.ui.impl.PayCodeActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.testsupport.AppTestCase;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PayTest extends AppTestCase {
    /**
     * The status endpoint that the QR screen keeps polling while the order is unpaid.
     */
    private static final String CHECK = "/student/pay/check-order-pay";

    /**
     * Student 0's unpaid order DD107002 (two of the three lessons of a 10.00 course: 6.67) opened with its pay button on
     * my courses.
     */
    private CoursePayActivity openPayScreen() {
        launch(0);
        MainActivity main = next(MainActivity.class);
        waitForText(main, "三年级英语·自然拼读");
        ListView list = main.findViewById(R.id.my_class_lv);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("三年级英语·自然拼读")) {
                // Taps the pay button of every row matching the title. The screen reached is
                // CoursePayActivity, which must show the order's price.
                list.getChildAt(i).findViewById(R.id.item_my_class_pay_btn).performClick();
            }
        }
        CoursePayActivity pay = next(CoursePayActivity.class);
        // Two of three lessons at 10.00 comes to 10.00 × 2 / 3 = 6.666…, shown rounded as 6.67.
        waitForText(pay, "6.67");
        return pay;
    }

    @Test
    public void payScreenShowsTheOrdersPriceAndItsQrCode() throws Exception {
        CoursePayActivity pay = openPayScreen();
        // The pay info is requested by order number, the same one the list passed in the intent.
        assertEquals("DD107002", server.lastRequest("/student/pay/pay-order-info").get("iOrderNo").getAsString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_alipay_layout).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_micsmsgpay_layout).getVisibility());
        String screen = texts(pay.getWindow().getDecorView());
        assertTrue(screen, screen.contains("农村商业银行") && screen.contains(server.state().pay.notes));

        pay.findViewById(R.id.pay_alipay_layout).performClick();
        PayCodeActivity code = next(PayCodeActivity.class);
        ImageView image = code.findViewById(R.id.pay_code_iv);
        waitFor(() -> image.getDrawable() != null);
        // The QR code must encode the server's pay page for this order and payment way. Fetching
        // that page must return the same 6.67 amount.
        String url = server.url() + "/pages/pay.html?orderNo=DD107002&way=alipay";
        assertEquals(url, qrText(image));
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("应付 6.67 元"));
        }
        screen = texts(code.getWindow().getDecorView());
        assertTrue(screen, screen.contains("支付宝二维码支付") && screen.contains("6.67"));
    }

    @Test
    public void qrScreenStaysUnpaidUntilTheOrderIsPaid() throws Exception {
        openPayScreen().findViewById(R.id.pay_micsmsgpay_layout).performClick();
        PayCodeActivity code = next(PayCodeActivity.class);
        waitForText(code, "微信二维码支付");
        // The first poll is captured, then a distinct later request object is awaited. This proves
        // the screen keeps polling while the order is unpaid.
        waitFor(() -> server.lastRequest(CHECK) != null);
        JsonObject first = server.lastRequest(CHECK);
        waitFor(() -> server.lastRequest(CHECK) != first);
        assertEquals(View.VISIBLE, code.findViewById(R.id.pay_code_enable_layout).getVisibility());
        assertEquals(View.GONE, code.findViewById(R.id.pay_success_layout).getVisibility());

        // Only after the server marks the order paid may the success layout replace the code
        // layout, showing the course and amount.
        server.markOrderPaid("DD107002");
        waitFor(() -> code.findViewById(R.id.pay_success_layout).getVisibility() == View.VISIBLE);
        String screen = texts(code.getWindow().getDecorView());
        assertTrue(screen, screen.contains("支付成功") && screen.contains("三年级英语·自然拼读") && screen.contains("6.67"));
        assertEquals(View.GONE, code.findViewById(R.id.pay_code_enable_layout).getVisibility());
    }
}
