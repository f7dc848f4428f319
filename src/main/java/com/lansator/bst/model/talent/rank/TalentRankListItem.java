/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.lansator.bst.model.talent.rank;

public class TalentRankListItem {
}
