/*
 * Drives the category screen through its view tree. Tests reach it either by hopping from the
 * launcher intent to the main screen or through StartSupport.openMainScreen, then tap the category
 * button. They poll the looper and read the visible texts of the category container and its
 * subcategory grid. Two tests edit the list held by the CategoryManager singleton, one reordering
 * it and one clearing it, before the screen reads it. Another calls setCategories twice to check
 * that rows are replaced. Helpers find a CategoryItemView by its text and collect visible texts
 * depth-first.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.category.CategoryActivity;
import com.renlavel.lottedutyfree.category.CategoryManager;
import com.renlavel.lottedutyfree.category.model.CategoryItem2;
import com.renlavel.lottedutyfree.category.model.CategoryResponse;
import com.renlavel.lottedutyfree.category.view.CategoryItemView;
import com.renlavel.lottedutyfree.category.view.CategoryLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The home screen's category button opens the category screen, which lists the catalogue's top
 * categories (data/catalog.json) as the stand-in server sends them; choosing one shows its
 * subcategories.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    /**
     * Closes screens and clears the signing-key property so the next test in this JVM starts
     * without them.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void homeCategoryButtonShowsTheCatalogueCategories() throws Exception {
        // App, signing key and returning-run flag are all set before the launcher intent is built,
        // so the start path sees them.
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);

        Activity home = null;
        Intent intent = StartSupport.launcherIntent(app);
        // At most five screens: each launched screen is either the main screen or must start the
        // next within 10 s; a null intent ends the loop and the assertions below catch falling
        // short.
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            home = StartSupport.launch(intent);
            if (AppStartTest.MAIN_SCREEN.equals(home.getClass().getName())) {
                break;
            }
            intent = StartSupport.awaitNextActivity(home, 10_000);
        }
        assertNotNull(home);
        assertEquals(AppStartTest.MAIN_SCREEN, home.getClass().getName());

        // Empties the app's record of started screens so the next read after the click is the
        // click's own screen.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the home screen opened by itself before the click
        }
        home.findViewById(R.id.btn_drawer).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the category button opened nothing", next);
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());

        Activity category = StartSupport.launch(next);
        ViewGroup container = category.findViewById(R.id.category_container);
        List<String> names = new ArrayList<>();
        // Polls up to 10 s, idling the looper so answers from other threads are applied; it stops
        // at the first non-empty read, so the assertions check the full set.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && names.isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            collectTexts(container, names);
            Thread.sleep(20);
        }
        System.out.println("category screen shows " + names);
        assertTrue(names.toString(), names.contains("Cosmetics"));
        assertTrue(names.toString(), names.contains("Fragrance"));
        assertTrue(names.toString(), names.contains("Watches"));

        // choosing a category opens its panel of subcategories under its row
        findTile(container, "Cosmetics").performClick();
        // Advances the looper clock 1 s so delayed tasks, such as the panel opening, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> panel = new ArrayList<>();
        collectTexts(category.findViewById(R.id.sub_category_grid), panel);
        System.out.println("Cosmetics panel shows " + panel);
        assertTrue(panel.toString(), panel.contains("Skincare"));
        assertTrue(panel.toString(), panel.contains("Makeup"));
    }

    /** A subcategory that the server lists before its category still shows in that category's panel. */
    @Test
    public void subcategoryListedBeforeItsCategoryShowsInItsPanel() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // The manager holds the list the main screen fetched; editing it in place changes what the
        // category screen later reads.
        CategoryResponse served = CategoryManager.getInstance().getCategory();
        assertNotNull("the main screen fetched no categories", served);
        CategoryItem2 cosmetics = null;
        // Keeps the last item named Cosmetics.
        for (CategoryItem2 item : served.categories) {
            cosmetics = "Cosmetics".equals(item.shopName) ? item : cosmetics;
        }
        // the same list, Cosmetics moved after its subcategories
        served.categories.remove(cosmetics);
        served.categories.add(cosmetics);

        Activity category = openCategoryScreen(home);
        findTile(category.findViewById(R.id.category_container), "Cosmetics").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> panel = new ArrayList<>();
        collectTexts(category.findViewById(R.id.sub_category_grid), panel);
        assertTrue(panel.toString(), panel.contains("Skincare"));
        assertTrue(panel.toString(), panel.contains("Makeup"));
    }

    /** The categories set again (the same list) replace the rows they were first shown in. */
    @Test
    public void categoriesSetAgainReplaceTheirRows() throws Exception {
        CategoryLayout container = openCategoryScreen(StartSupport.openMainScreen()).findViewById(R.id.category_container);
        int rows = container.getChildCount();
        ArrayList<CategoryItem2> tops = new ArrayList<>();
        for (CategoryItem2 item : CategoryManager.getInstance().getCategory().categories) {
            if (item.depth == 1) {
                tops.add(item);
            }
        }
        // An empty subcategory map is passed; the count must stay the same, so with 3 rows a
        // second call leaves 3, not 6.
        container.setCategories(tops, new TreeMap<String, ArrayList<CategoryItem2>>());
        assertEquals(rows, container.getChildCount());
    }

    /** The screen closed while its list loads takes its loading dialog down; the late answer is dropped. */
    @Test
    public void screenClosedWhileItsListLoadsTakesItsDialogDown() throws Exception {
        StartSupport.prepareApp();
        // A null list forces create to fetch it and show the loading dialog.
        CategoryManager.getInstance().setCategory(null);
        ActivityController<CategoryActivity> screen = Robolectric.buildActivity(CategoryActivity.class).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("no loading dialog showed", loading != null && loading.isShowing());
        screen.destroy();
        assertFalse("the closed screen left its loading dialog up", loading.isShowing());
        // Waits up to 10 s for the list to reach the manager, showing the fetch still completes
        // after the screen is destroyed.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && CategoryManager.getInstance().getCategory() == null; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("the list never came", CategoryManager.getInstance().getCategory());
    }

    /** The home screen's category button opens the category screen, shown once it lists its categories. */
    private static Activity openCategoryScreen(Activity home) throws Exception {
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home screen opened by itself before the click
        }
        home.findViewById(R.id.btn_drawer).performClick();
        // Waits up to 5 s for the screen the click started.
        Intent next = StartSupport.nextStarted(home, 5_000);
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        Activity category = StartSupport.launch(next);
        List<String> names = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && names.isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            collectTexts(category.findViewById(R.id.category_container), names);
            Thread.sleep(20);
        }
        assertTrue(names.toString(), names.contains("Cosmetics"));
        return category;
    }

    /**
     * Depth-first; a CategoryItemView is matched on its own texts and not searched further, so the
     * first tile showing name wins, else null.
     */
    private static View findTile(View view, String name) {
        if (view instanceof CategoryItemView) {
            List<String> texts = new ArrayList<>();
            collectTexts(view, texts);
            return texts.contains(name) ? view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findTile(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order; only each view's own visibility is checked, and empty texts are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
