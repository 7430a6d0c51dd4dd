package app.select.mapper;

import app.data.Title;

import rx.functions.Func1;

/**
 * Maps a Title to its title; any other argument throws ClassCastException.
 */
public final class ValueExtractor implements Func1<Title, String> {

	public static final ValueExtractor INSTANCE = new ValueExtractor();

	private ValueExtractor() {}

	@Override
	public final String call(Title title) {
		return title.title;
	}
}
