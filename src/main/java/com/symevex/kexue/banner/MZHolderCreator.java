/*
 * Factory contract: createViewHolder supplies a banner view holder of type VH.
 */
package com.symevex.kexue.banner;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
