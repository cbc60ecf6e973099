/*
 * Reads -Dtap and sends each token to Phone.back, StandInServer.subscribe or Phone.tap. After each
 * token it prints and clears the intents that left the app, then prints the screen.
 */
package com.prirator.RealSubscribers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Starts the app as Android does, against the stand-ins, and prints what the screen shows; then taps
 * each label of -Dtap (comma-separated) in turn. "back" is the back key, "hint=text" types into a field,
 * and "youtube:subscribe" subscribes the account, on YouTube's own page, to the channel last opened there.
 * Not one of the tests: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        // The same name is put on the phone and used by youtube:subscribe.
        String account = System.getProperty("account", "user@example.com");
        Phone phone = new Phone(account);
        String page = null;
        System.out.print(phone.screen());
        for (String tap : System.getProperty("tap", "").split(",")) {
            String label = tap.trim();
            if (label.isEmpty()) {
                continue;
            }
            System.out.println("-- " + label);
            if (label.equals("back")) {
                phone.back();
            } else if (label.equals("youtube:subscribe")) {
                // Needs an earlier step that opened a page outside the app; that page's last path
                // segment is the channel, e.g. data ending /channel/abc subscribes to abc.
                server.subscribe(account, page.substring(page.lastIndexOf('/') + 1));
            } else {
                phone.tap(label);
            }
            for (android.content.Intent in : phone.outside) {
                System.out.println("opened outside the app: " + in.getAction() + " " + (in.getData() != null ? in.getData() : in.getExtras()));
                // Intents without data, such as shares, leave the last page in place.
                page = in.getData() != null ? in.getDataString() : page;
            }
            phone.outside.clear();
            System.out.print(phone.screen());
        }
    }
}
