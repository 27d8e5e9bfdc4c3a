package com.prolificinteractive.materialcalendarview.view;

/**
 * Used internally to store the previous result of a decorator
 */
public class DecoratorResult {

    /**
     * The decorator that provided this result
     *
     * @see DecoratorResult#result
     */
    public final DayViewDecorator decorator;

    /**
     * The last result of {@link DayViewDecorator#decorate(CalendarDay, DayViewFacade)}
     * for the associated decorator
     */
    public DayViewFacade result;

    /**
     * The decorator is fixed for the life of this object, but result can be replaced each time the
     * decorator is run again.
     */
    public DecoratorResult(DayViewDecorator decorator, DayViewFacade result) {
        this.decorator = decorator;
        this.result = result;
    }
}
