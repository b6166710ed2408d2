package com.raltevo.ng.phrasebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

	@Test
	public void launcherShowsTranslateScreenWithActionsHidden() {
		for (int id : new int[] { R.id.edtTobetranslated, R.id.btnEnglish, R.id.btnKiswahili, R.id.txtTranslated })
			assertNotNull(activity.findViewById(id));
		for (int id : new int[] { R.id.share, R.id.mic, R.id.copy, R.id.fav })
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
		assertFalse(activity.findViewById(R.id.mic).isEnabled());
	}

	@Test
	public void idTablesNameTheirResources() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> table : new Class<?>[] { app.resid.DrawableIds.class, app.resid.LayoutIds.class,
				app.resid.StringIds.class, app.resource.ids.DrawableIds.class, app.resource.ids.StringIds.class }) {
			String type = table.getSimpleName().replace("Ids", "").toLowerCase();
			for (Field field : table.getFields()) {
				int id = field.getInt(null);
				assertEquals(field.getName(), resources.getResourceEntryName(id));
				assertEquals(type, resources.getResourceTypeName(id));
			}
		}
	}
}
