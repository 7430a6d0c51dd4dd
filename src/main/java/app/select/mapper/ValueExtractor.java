package app.select.mapper;

import app.data.Title;

import n.j.n_2;

/**
 * Maps a Title to its title; any other argument throws ClassCastException.
 */
public final class ValueExtractor implements n_2 {

	public static final ValueExtractor INSTANCE = new ValueExtractor();

	private ValueExtractor() {}

	@Override
	public final Object call(Object obj) {
		return ((Title) obj).title;
	}
}
