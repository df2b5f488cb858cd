/*
 * Collects knockout matchups per round. Jackson's any-setter sends each top-level key into the
 * map, converting the numeric key strings to Integer, and the TreeMap keeps rounds in ascending
 * numeric order.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KnockoutKeysVO implements Serializable {

	@JsonAnySetter // the API sends the rounds as {"1": [...], "2": [...]}
	private Map<Integer, List<KnockoutKeyVO>> knockoutListMap = new TreeMap<>(new SerializableIntegerComparator());

	public Map<Integer, List<KnockoutKeyVO>> getKnStringListMap() {
		return knockoutListMap;
	}

	public void setKnockoutListMap(Map<Integer, List<KnockoutKeyVO>> knockoutListMap) {
		this.knockoutListMap = knockoutListMap;
	}

	/**
	 * Serializable so that the TreeMap holding it, and therefore this object, can be
	 * Java-serialized; as an inner class it also holds a reference to its outer KnockoutKeysVO.
	 */
	public class SerializableIntegerComparator implements Serializable, Comparator<Integer> {
		private SerializableIntegerComparator() {
		}

		/**
		 * Uses numeric order, so round 10 sorts after round 2 (compare(2, 10) returns -1), unlike
		 * string order; a null key throws NullPointerException at intValue().
		 */
		@Override
		public int compare(Integer o1, Integer o2) {
            if (o1.intValue() > o2.intValue()) {
                return +1;
            } else if (o1.intValue() < o2.intValue()) {
                return -1;
            } else {
                return 0;
            }
        }
	}
}
