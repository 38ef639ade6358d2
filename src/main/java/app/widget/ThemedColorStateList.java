/*
 * Builds a ColorStateList from a numeric type: statesFor picks the state specs, and colorsFor
 * resolves one color per spec through ThemeColors.resolveColor against the given context. The two
 * switches must stay aligned, since the i-th color belongs to the i-th spec. Types 1, 2, 3, 5 and
 * 6 use seven entries and every other type uses three. Specs are matched first to last, so the
 * disabled spec wins over every later one and the empty spec at the end is the fallback.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;

import theme.ThemeColors;

public final class ThemedColorStateList extends ColorStateList
{
	/**
	 * Colors are resolved to ints once here, so this instance does not follow later theme changes.
	 */
	public ThemedColorStateList(final Context context, final int type)
	{
		super(statesFor(type), colorsFor(context, type));
	}

	private static int[][] statesFor(final int type)
	{
		switch (type)
		{
			case 1:
			case 2:
			case 3:
			case 5:
			case 6:
			{
				// In colorsFor, the checked, activated, selected and focused specs all receive one
				// repeated color, so adding a type here also needs a seven-color case there.
				return new int[][]{{-android.R.attr.state_enabled}, {2130903312}, {android.R.attr.state_checked}, {android.R.attr.state_activated}, {android.R.attr.state_selected}, {android.R.attr.state_focused}, {}};
			}
			default:
			{
				// Three entries: disabled, the second state spec, and the fallback.
				return new int[][]{{-android.R.attr.state_enabled}, {2130903312}, {}};
			}
		}
	}

	private static int[] colorsFor(final Context context, final int type)
	{
		// For each type, the array length must match the spec count from statesFor. A type with no
		// case here falls to the three-color default, which also matches the three-spec default in
		// statesFor.
		switch (type)
		{
			case 1:
			{
				// In every type the second color resolves the same attribute, and in the
				// seven-entry types the four middle colors are identical.
				return new int[]{ThemeColors.resolveColor(context, 2130903199), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903450)};
			}
			case 2:
			{
				return new int[]{ThemeColors.resolveColor(context, 2130903200), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903250)};
			}
			case 3:
			{
				return new int[]{ThemeColors.resolveColor(context, 2130903199), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903444), ThemeColors.resolveColor(context, 2130903249)};
			}
			case 4:
			{
				return new int[]{ThemeColors.resolveColor(context, 2130903200), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903250)};
			}
			case 5:
			{
				return new int[]{ThemeColors.resolveColor(context, 2130903200), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903468), ThemeColors.resolveColor(context, 2130903468), ThemeColors.resolveColor(context, 2130903468), ThemeColors.resolveColor(context, 2130903468), ThemeColors.resolveColor(context, 2130903250)};
			}
			case 6:
			{
				return new int[]{ThemeColors.resolveColor(context, 2130903199), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903468), ThemeColors.resolveColor(context, 2130903468), ThemeColors.resolveColor(context, 2130903468), ThemeColors.resolveColor(context, 2130903468), ThemeColors.resolveColor(context, 2130903249)};
			}
			case 7:
			{
				return new int[]{ThemeColors.resolveColor(context, 2130903199), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903249)};
			}
			case 8:
			{
				return new int[]{ThemeColors.resolveColor(context, 2130903199), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903468)};
			}
			case 9:
			{
				// Types 9 to 14 resolve their disabled and fallback colors from framework text
				// color attributes, with types 11 and 13 using the inverse variants.
				return new int[]{ThemeColors.resolveColor(context, android.R.attr.textColorTertiary), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903444)};
			}
			case 10:
			{
				return new int[]{ThemeColors.resolveColor(context, android.R.attr.textColorTertiary), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903468)};
			}
			case 11:
			{
				return new int[]{ThemeColors.resolveColor(context, android.R.attr.textColorTertiaryInverse), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, android.R.attr.textColorPrimaryInverse)};
			}
			case 12:
			{
				return new int[]{ThemeColors.resolveColor(context, android.R.attr.textColorTertiary), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, android.R.attr.textColorPrimary)};
			}
			case 13:
			{
				return new int[]{ThemeColors.resolveColor(context, android.R.attr.textColorTertiaryInverse), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, android.R.attr.textColorSecondaryInverse)};
			}
			case 14:
			{
				return new int[]{ThemeColors.resolveColor(context, android.R.attr.textColorTertiary), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, android.R.attr.textColorSecondary)};
			}
			default:
			{
				return new int[]{ThemeColors.resolveColor(context, 2130903199), ThemeColors.resolveColor(context, 2130903201), ThemeColors.resolveColor(context, 2130903444)};
			}
		}
	}
}
