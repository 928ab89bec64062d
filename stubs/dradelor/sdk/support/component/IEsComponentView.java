package dradelor.sdk.support.component;

/**
 * Stand-in for the ES runtime's component-view type: marks a view that ES pages may embed.
 * Its views (RippleView) need no member of it.
 */
public interface IEsComponentView {
}
