package com.melritec.market;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melritec.core.uitls.FileUtils;
import com.melritec.market.config.MarketConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import global.longbridge.android.AppDriver;

/**
 * The market configuration fetched at start: the server's file is downloaded and kept; with the kept
 * hash the server sends nothing and the kept file is read; without a kept file the bundled asset is,
 * and the next fetch downloads the file again.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketConfigTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static float rate() {
        return MarketConfigManager.Companion.getInstance().getInterestRate();
    }

    @Test
    public void downloadedFileIsKeptAndReadWhileTheHashMatchesElseTheAsset() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        MarketConfigManager manager = MarketConfigManager.Companion.getInstance();
        File kept = new File(FileUtils.getDirPath("configure"), "app_market_configure.json");
        // fetched again as each activity start does (the start's own fetch ran once in this process)
        manager.fetchConfig();
        // the stand-in's file (0.05), not the bundled asset's (0.0425), downloaded and kept
        AppDriver.await(() -> kept.exists() && rate() == 0.05f);
        app.idle(Duration.ofMillis(500));
        String file = new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8);

        // the kept hash is sent: no new file comes, the kept one is read (changed here to tell it apart)
        Files.write(kept.toPath(), file.replaceAll("\"interest_rate\"\\s*:\\s*0\\.05", "\"interest_rate\":0.07").getBytes(StandardCharsets.UTF_8));
        manager.fetchConfig();
        AppDriver.await(() -> rate() == 0.07f);

        // no kept file: the asset, and the hash is forgotten, so the next fetch downloads the file again
        kept.delete();
        manager.fetchConfig();
        AppDriver.await(() -> rate() == 0.0425f);
        manager.fetchConfig();
        AppDriver.await(() -> rate() == 0.05f);
        assertEquals(file, new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
    }
}
