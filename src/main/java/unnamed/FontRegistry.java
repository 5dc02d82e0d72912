/*
 * Lazily builds a registry of icon font providers keyed by mapping prefix. On the first
 * getProvider call, each class name from FontProviderLocator is instantiated by reflection and
 * validated. Any exception, including a bad prefix, skips only that provider. Lookups of unknown
 * prefixes return null.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class FontRegistry {
    public static final String DEFAULT_PREFIX = "";
    public static HashMap<String, IconFontProvider> providers = new HashMap<>();
    public static boolean loaded = false;

    public static IconFontProvider getProvider(Context context, String prefix) {
        loadProviders(context);
        return providers.get(prefix);
    }

    public static void loadProviders(Context context) {
        // loaded becomes true only after the whole loop, so a provider that failed is never
        // retried.
        if (!loaded) {
            for (String providerName : FontProviderLocator.getProviderClassNames(context)) {
                try {
                    // newInstance needs a public no-argument constructor.
                    IconFontProvider provider = (IconFontProvider) Class.forName(providerName).newInstance();
                    validateProvider(provider);
                    // A later provider with the same prefix replaces the earlier one.
                    providers.put(provider.getMappingPrefix(), provider);
                } catch (Exception ex) {
                    String message = "Can't init: " + providerName;
                }
            }

            loaded = true;
        }
    }

    public static void validateProvider(IconFontProvider provider) {
        // "abc" passes; "ab" or "abcd" throws, which the loading loop catches.
        if (provider.getMappingPrefix().length() != 3) {
            throw new IllegalArgumentException("The mapping prefix of a font must be three characters long.");
        }
    }
}
