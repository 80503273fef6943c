/*
 * Date and time entry screen that adds nothing to BaseDateTimeSetFragment.
 */
package com.talrarex.jyjsetting.systemsetting.view;

public class DateTimeSetFragment extends BaseDateTimeSetFragment {
}
