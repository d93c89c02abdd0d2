/*
 * Round-trips one value of each of five java.time types through a JsonMapper with Java8TimeModule
 * registered, then prints each value, its JSON and what was read back.
 */
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Year;
import java.time.YearMonth;

import cn.bratevik.data.jackson.Java8TimeModule;
import tools.jackson.databind.json.JsonMapper;

/**
 * Registers {@link Java8TimeModule} on a mapper, writes one value of each type and reads it back.
 */
public class Example {
    public static void main(String[] args) {
        JsonMapper mapper = JsonMapper.builder().addModule(new Java8TimeModule()).build();
        Object[] values = {LocalDateTime.of(2026, 12, 12, 10, 15, 42), LocalDate.of(2026, 12, 12),
            LocalTime.of(8, 30, 59), YearMonth.of(2026, 12), Year.of(2026)};
        for (Object value : values) {
            String json = mapper.writeValueAsString(value);
            // Reading uses the original's runtime class, so each string is parsed back as its own
            // type; 10:15:42 comes back as 10:15 because the written form drops seconds.
            Object back = mapper.readValue(json, value.getClass());
            System.out.println(value.getClass().getSimpleName() + " " + value + " -> " + json + " -> " + back);
        }
    }
}
