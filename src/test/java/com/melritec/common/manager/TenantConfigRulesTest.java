/*
 * Exercises two rules of the tenant config manager. The first is that saveTenantConfig keeps a
 * document only when it has a config object and a nonempty first key, and stores the config under
 * the first key, a dash and the second argument. The second is that isUpdateRequired compares a
 * listed file's version with the local document's version as text.
 */
package com.melritec.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melritec.common.global.entity.ConfigFileUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which tenant config documents are kept, and when a listed config file is downloaded again. */
@RunWith(RobolectricTestRunner.class)
public class TenantConfigRulesTest {

    /**
     * Builds a listed config file entry with the given version; the URL is fixed because only the
     * version is compared.
     */
    private static ConfigFileUrl listed(String version) {
        ConfigFileUrl url = new ConfigFileUrl();
        url.version = version;
        url.file_url = "http://127.0.0.1/files/TenantAppUI";
        return url;
    }

    @Test
    public void keepsOnlyDocumentsWithAConfigAndComparesVersionsAsText() throws Exception {
        TenantConfigManager manager = TenantConfigManager.getInstance();

        // These three are refused: a document with no config, one whose object sits under another
        // name, and one with an empty first key. Only the fourth is kept, under "c-1".
        assertFalse(manager.saveTenantConfig("c", "1", "{}"));
        assertFalse(manager.saveTenantConfig("c", "1", "{\"version\":\"2\",\"other\":{\"a\":1}}"));
        assertFalse(manager.saveTenantConfig("", "1", "{\"version\":\"2\",\"config\":{\"a\":true}}"));
        assertTrue(manager.saveTenantConfig("c", "1", "{\"version\":\"2\",\"config\":{\"market_us\":true}}"));
        assertTrue(manager.getAllTenantConfigs().getJSONObject("c-1").getBoolean("market_us"));

        JSONObject local = new JSONObject().put("version", 3);
        // The local version is the number 3. A listed "3" matches its text and needs no update,
        // and "3.0" differs as text even though it is equal as a number. An empty version also
        // differs, and with no local document an update is required.
        assertFalse(manager.isUpdateRequired(listed("3"), local));
        assertTrue(manager.isUpdateRequired(listed("3.0"), local));
        assertTrue(manager.isUpdateRequired(listed(""), local));
        assertTrue(manager.isUpdateRequired(listed("3"), null));
    }
}
