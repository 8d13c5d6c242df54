// A plain stand-in for MagicIndicator's IPagerTitleView: a tab title told how selected it is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves onto this title; percent runs from 0 (not at all) to 1 (fully). */
    void onEnter(int index, int totalCount, float enterPercent);

    /** The pager moves off this title; percent runs from 0 (still fully here) to 1 (gone). */
    void onLeave(int index, int totalCount, float leavePercent);
}
