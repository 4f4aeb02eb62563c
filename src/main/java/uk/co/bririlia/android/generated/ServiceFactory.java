package uk.co.bririlia.android.generated;

import android.content.Context;

import com.bridatro.data.core.DataFormat;

import uk.co.bririlia.android.generated.parser.AddressesParser;
import uk.co.bririlia.android.generated.parser.AuthSessionParser;
import uk.co.bririlia.android.generated.slots.LoginSlot;
import uk.co.bririlia.android.generated.slots.AddressSearchSlot;
import uk.co.bririlia.android.util.ApiEndpoints;

/**
 * Factory class to create services
 * 
 */
public final class ServiceFactory {


      /**
         * Create the login service
         * 
         * @return login service
         */
        public static LoginSlot createLoginService(final Context context) {
                // The URL is read from ApiEndpoints once, here. Calling setDemoMode later does not
                // move a service that already exists.
                LoginSlot loginService = new LoginSlot(DataFormat.JSON, context);
		loginService.addUrl("default", ApiEndpoints.getUserUrl() + "login");
		// The name passed here must match the one given to addUrl above.
		loginService.useUrl("default");
		// A successful login yields AuthSession objects, read by the same fields SessionParser
		// uses.
		loginService.setParser(new AuthSessionParser());
                return loginService;
        }

      /**
         * Create the address search service
         * 
         * @return address search service
         */
        public static AddressSearchSlot createSearchService(final Context context) {
                AddressSearchSlot searchService = new AddressSearchSlot(DataFormat.JSON, context);
		// The URL is fixed at creation, the same as for the login service.
		searchService.addUrl("default", ApiEndpoints.getAddressUrl() + "search");
		searchService.useUrl("default");
		// Results come back as Addresses, each holding a store of Address entries.
		searchService.setParser(new AddressesParser());
                return searchService;
        }

    }
