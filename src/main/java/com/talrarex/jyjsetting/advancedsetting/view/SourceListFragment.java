/*
 * A concrete fragment that takes all of its behaviour from BaseSourceListFragment.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

public class SourceListFragment extends BaseSourceListFragment {

}
