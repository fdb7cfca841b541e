/*
 * Fires "playbackStarted" events for the carousel cards that are visible when the controller is
 * built. The constructor registers a listener and reads the indices of the cards currently
 * showing. For each index within the given list, it adds the card to cards and sends that card's
 * events using the view's context.
 */
package com.my.target;

import app.ads.BaseRequest;
import app.ads.CarouselCard;
import app.ads.EventDispatcher;

import java.util.ArrayList;

public final class CarouselController {

    public final CarouselView carousel;
    public final ArrayList<CarouselCard> cards = new ArrayList<>();
    public CarouselPanel.CarouselState state;
    public CarouselController(ArrayList arrayList, CarouselView carouselView) {
        this.carousel = carouselView;
        carouselView.setCarouselListener(new CarouselEventHandler());
        int[] numbersOfCurrentShowingCards = carouselView.getNumbersOfCurrentShowingCards();
        // report playback start for the cards that are already visible
        for (int value : numbersOfCurrentShowingCards) {
            // Indices outside 0..size-1 are skipped; with three cards, an index of 3 sends
            // nothing.
            if (value < arrayList.size() && value >= 0) {
                CarouselCard card = (CarouselCard) arrayList.get(value);
                cards.add(card);
                ArrayList<BaseRequest> events = card.statHolder.getEvents("playbackStarted");
                EventDispatcher.send(carouselView.getView().getContext(), events);
            }
        }
    }

    public final class CarouselEventHandler implements CarouselView.CarouselListener {
    }

}
