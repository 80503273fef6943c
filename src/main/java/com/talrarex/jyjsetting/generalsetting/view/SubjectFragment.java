/*
 * Concrete subject fragment that inherits all behaviour from BaseSubjectFragment.
 */
package com.talrarex.jyjsetting.generalsetting.view;

public class SubjectFragment extends BaseSubjectFragment {

}
