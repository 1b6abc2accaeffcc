package com.zendetor.job;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The README's start command runs this (not part of the test run): the app starts from its
 * launcher activity against the backend stand-in, and each argument is a user's action in order:
 * a word taps what shows it, hint=value types (value+ also sends search), scroll, back. At the end
 * it prints the foreground activity and the texts on screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void run() throws Exception {
        String argsFile = System.getProperty("start.args", "target/start-args.txt");
        List<String> actions = new File(argsFile).exists()
                ? Files.readAllLines(new File(argsFile).toPath(), StandardCharsets.UTF_8) : List.of();
        String[] location = System.getProperty("start.location", "31.2304,121.4737,上海市").split(",");
        Host.setDeviceLocation(Double.parseDouble(location[0]), Double.parseDouble(location[1]), location[2]);
        Host host = new Host();
        try {
            host.launch();
            print(host, "start");
            int step = 0;
            for (String action : actions) {
                if (action.isEmpty()) {
                    continue;
                }
                step++;
                if (action.equals("back")) {
                    host.back();
                } else if (action.equals("scroll")) {
                    host.scroll();
                } else if (action.startsWith("scroll:")) {
                    host.scroll(action.substring("scroll:".length()));
                } else if (action.contains("=")) {
                    host.type(action.substring(0, action.indexOf('=')), action.substring(action.indexOf('=') + 1));
                } else {
                    host.tap(action);
                }
                print(host, step + ": " + action);
            }
            Activity top = host.top();
            System.out.println("==== screen ====");
            System.out.println("activity: " + (top == null ? "(none: the app has ended)" : top.getClass().getName()));
            for (String text : host.texts()) {
                System.out.println("  " + text.replace('\n', ' '));
            }
            File png = new File("target/screens/" + String.format("%02d", step) + "-"
                    + (top == null ? "end" : top.getClass().getSimpleName()) + ".png");
            host.screenshot(png);
            System.out.println("screenshot: " + png.getPath());
        } finally {
            host.stop();
        }
    }

    private static void print(Host host, String step) {
        Activity top = host.top();
        System.out.println("> " + step + " -> " + (top == null ? "(none)" : top.getClass().getSimpleName()));
        for (String line : host.takeLog()) {
            System.out.println("  " + line);
        }
    }
}
