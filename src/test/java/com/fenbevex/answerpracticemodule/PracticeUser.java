package com.fenbevex.answerpracticemodule;

import android.os.Bundle;

/**
 * What the practice jobs' tests need on top of {@link com.fenbevex.testsupport.AppUser}: a route's extras, and what a
 * page holds in a field of its own.
 */
final class PracticeUser {

    private PracticeUser() {
    }

    /** What the page holds in a field of its own (loaded, but not on the screen yet). */
    static Object field(Object page, String name) {
        try {
            // Only fields declared on the page's own class are found, not inherited ones; a wrong
            // name ends in IllegalStateException.
            java.lang.reflect.Field field = page.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keys and values alternate, for example extras("KEY_ID", "1101"); an odd count throws on the
     * last key.
     */
    static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
